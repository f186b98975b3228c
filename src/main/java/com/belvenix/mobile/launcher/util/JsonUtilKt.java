/*
 * Converts between JSON text and model objects through the shared Gson instance, after first
 * checking the text with org.json. Invalid input gives an empty list from toListModel but an
 * exception from toModel.
 */
package com.belvenix.mobile.launcher.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.belvenix.mobile.common.utils.GsonStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilKt {
   /**
    * Null or blank text is invalid. Otherwise the text must parse as an org.json object or,
    * failing that, as an array.
    */
   public static boolean isJsonValid(String test) {
      if (test != null && !test.trim().isEmpty()) {
         try {
            new JSONObject(test);
         } catch (JSONException objectError) {
            try {
               new JSONArray(test);
            } catch (JSONException arrayError) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public static String toStringJson(Object obj) {
      return GsonStore.INSTANCE.getGson().toJson(obj);
   }

   public static <T> List<T> toListModel(String str, Class<T> cls) {
      if (!isJsonValid(str)) {
         return new ArrayList<>();
      } else {
         // Input can pass validation as an object, such as an error reply: that gives an empty
         // list too.
         JsonElement parsed = GsonStore.INSTANCE.getGson().fromJson(str, JsonElement.class);
         if (!parsed.isJsonArray()) return new ArrayList<>();
         JsonArray jsonArray = parsed.getAsJsonArray();
         Collection<T> items = new ArrayList<>(jsonArray.size());
         Iterator<JsonElement> iterator = jsonArray.iterator();

         while(iterator.hasNext()) {
            JsonElement element = iterator.next();
            // Each element is converted on its own, so "[{...},{...}]" yields a two-item list in
            // the same order.
            items.add(GsonStore.INSTANCE.getGson().fromJson(element, cls));
         }

         return new ArrayList<>(items);
      }
   }

   public static <T> T toModel(String str, Class<T> cls) {
      if (!isJsonValid(str)) {
         // JsonParseException is unchecked, so callers are not forced to catch it.
         throw new JsonParseException("Json is not valid");
      } else {
         return GsonStore.INSTANCE.getGson().fromJson(str, cls);
      }
   }
}
