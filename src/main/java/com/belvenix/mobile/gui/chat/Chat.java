/*
 * Shows chat messages in a RecyclerView stacked from the bottom and collects typed messages for
 * the native side. AddChatMessage posts to the UI thread, expands color macro names into brace
 * codes, prefixes the sender color and hands the line to ChatAdapter. The adapter caps the list
 * and auto-scrolls only while the view is pinned to the bottom. Tapping a line, ChatClick or
 * ChatClickFromHud toggles input; toggleKeyboard reads a personalization setting to choose the
 * in-app SAMPKeyboard or the system keyboard with the chatInput row. Both send paths encode the
 * text as windows-1251, pass it to nativeSendChatMessage and close the input.
 */
package com.belvenix.mobile.gui.chat;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.R;
import com.belvenix.mobile.core.Samp;
import com.belvenix.mobile.databinding.ChatBinding;
import com.belvenix.mobile.gui.keyboard.SAMPKeyboard;
import com.belvenix.mobile.gui.main_menu.obj.SettingCategory;
import com.belvenix.mobile.gui.main_menu.utils.SettingMenuUtil;
import com.belvenix.mobile.gui.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Chat {
    public ChatBinding binding;
    /**
     * This same list object is handed to ChatAdapter as its data, so change it only together with
     * the matching notify calls.
     */
    ArrayList<Spanned> chat_lines = new ArrayList<>();
    public ViewGroup viewGroup = null;
    SAMPKeyboard sampKeyboard = null;
    public boolean isShow;

    private final Activity activity;

    ChatAdapter chatadapter;

    private LinearLayoutManager layoutManager;

    /**
     * True while the list is being dragged or is settling; addItem skips auto-scroll then so the
     * user's position is not moved.
     */
    private boolean userScrolling = false;

    /**
     * Tracks whether the last line is fully on screen; it starts true so the first messages keep
     * the view at the bottom.
     */
    private boolean stickToBottom = true;

    /**
     * Maps macro names to color code strings. Insertion order is kept because preprocessChatColors
     * applies the keys in this order, each one on the output of the previous. Several names share
     * one value, and some values carry text after the code.
     */
    private static final LinkedHashMap<String, String> CHAT_MACROS = new LinkedHashMap<>();

    static {
        CHAT_MACROS.put("c_server", "{20B2AA}");
        CHAT_MACROS.put("c_s", "{FF0000}");
        CHAT_MACROS.put("c_b", "{FFFFFF}");
        CHAT_MACROS.put("c_i", "{32CD32}");
        CHAT_MACROS.put("c_m", "{009900}");

        CHAT_MACROS.put("c_red", "{FF0000}");
        CHAT_MACROS.put("c_ye", "{FFFF00}");
        CHAT_MACROS.put("c_white", "{FFFFFF}");
        CHAT_MACROS.put("adm_log", "{A9A9A9}");

        CHAT_MACROS.put("green_palka", "{32CD32}| {FFFFFF}");
        CHAT_MACROS.put("ye_palka", "{FFFF00}| {FFFFFF}");
        CHAT_MACROS.put("red_palka", "{FF0000}| {FFFFFF}");
        CHAT_MACROS.put("blue_palka", "{00CED1}| {FFFFFF}");

        CHAT_MACROS.put("debug", "{008B8B}[DEBUG] {FFFFFF}");
        CHAT_MACROS.put("error", "{FF0000}[ERROR] {FFFFFF}");
        CHAT_MACROS.put("warning", "{FFA500}[WARNING] {FFFFFF}");
        CHAT_MACROS.put("rpc", "{F0E68C}[RPC] {FFFFFF}");

        CHAT_MACROS.put("f_1", "{FFFFFF}");
        CHAT_MACROS.put("f_2", "{CD5C5C}");
        CHAT_MACROS.put("f_3", "{FF0000}");
        CHAT_MACROS.put("f_4", "{8B0000}");
        CHAT_MACROS.put("f_5", "{FFC0CB}");
        CHAT_MACROS.put("f_6", "{FFA07A}");
        CHAT_MACROS.put("f_7", "{FFFF00}");
        CHAT_MACROS.put("f_8", "{FFD700}");
        CHAT_MACROS.put("f_9", "{EE82EE}");
        CHAT_MACROS.put("f_10", "{800080}");
        CHAT_MACROS.put("f_11", "{808080}");
        CHAT_MACROS.put("f_12", "{C0C0C0}");
        CHAT_MACROS.put("f_13", "{00FF00}");
        CHAT_MACROS.put("f_14", "{008000}");
        CHAT_MACROS.put("f_15", "{228B22}");
        CHAT_MACROS.put("f_16", "{1E90FF}");
        CHAT_MACROS.put("f_17", "{00BFFF}");
        CHAT_MACROS.put("i_2", "{FFFFFF}");

        CHAT_MACROS.put("wh", "{FFFFFF}");
        CHAT_MACROS.put("white", "{FFFFFF}");
        CHAT_MACROS.put("w", "{FFFFFF}");

        CHAT_MACROS.put("rd", "{FF0000}");
        CHAT_MACROS.put("red", "{FF0000}");
        CHAT_MACROS.put("r", "{FF0000}");

        CHAT_MACROS.put("ye", "{FFFF00}");
        CHAT_MACROS.put("yellow", "{FFFF00}");
        CHAT_MACROS.put("y", "{FFFF00}");

        CHAT_MACROS.put("gn", "{32CD32}");
        CHAT_MACROS.put("green", "{32CD32}");
        CHAT_MACROS.put("g", "{32CD32}");

        CHAT_MACROS.put("bl", "{1E90FF}");
        CHAT_MACROS.put("blue", "{1E90FF}");
        CHAT_MACROS.put("b", "{1E90FF}");

        CHAT_MACROS.put("lb", "{00BFFF}");
        CHAT_MACROS.put("lightblue", "{00BFFF}");
        CHAT_MACROS.put("db", "{00008B}");
        CHAT_MACROS.put("darkblue", "{00008B}");
        CHAT_MACROS.put("aq", "{20B2AA}");
        CHAT_MACROS.put("aqua", "{20B2AA}");

        CHAT_MACROS.put("cyan", "{00CED1}");

        CHAT_MACROS.put("or", "{FFA500}");
        CHAT_MACROS.put("orange", "{FFA500}");

        CHAT_MACROS.put("pi", "{FFC0CB}");
        CHAT_MACROS.put("pink", "{FFC0CB}");

        CHAT_MACROS.put("pu", "{800080}");
        CHAT_MACROS.put("purple", "{800080}");

        CHAT_MACROS.put("gy", "{808080}");
        CHAT_MACROS.put("gray", "{808080}");
        CHAT_MACROS.put("grey", "{808080}");

        CHAT_MACROS.put("sv", "{C0C0C0}");
        CHAT_MACROS.put("silver", "{C0C0C0}");

        CHAT_MACROS.put("gold", "{FFD700}");
        CHAT_MACROS.put("lime", "{00FF00}");


        CHAT_MACROS.put("g_palka", "{32CD32}| {FFFFFF}");
        CHAT_MACROS.put("y_palka", "{FFFF00}| {FFFFFF}");
        CHAT_MACROS.put("r_palka", "{FF0000}| {FFFFFF}");
        CHAT_MACROS.put("b_palka", "{00CED1}| {FFFFFF}");
    }



    public Chat (Activity act) {
        activity = act;
        binding = ChatBinding.inflate(LayoutInflater.from(activity));
        viewGroup = binding.getRoot();
        // The chat root fills the Samp back UI layout, so Samp.getInstance must be non-null when a
        // Chat is built.
        Samp.getInstance().getBackUILayout().addView(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        nativeInit();
        layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short list anchored to the bottom edge.
        layoutManager.setStackFromEnd(true);
        binding.chatRecycler.setLayoutManager(layoutManager);

        binding.chatRecycler.setVerticalScrollBarEnabled(true);
        binding.chatRecycler.setScrollbarFadingEnabled(false);
        binding.chatRecycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any other state, that is idle, clears the flag.
                userScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateStickBottom();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateStickBottom();
            }

            private void updateStickBottom() {
                int lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                int total = (chatadapter != null) ? chatadapter.getItemCount() : 0;
                stickToBottom = (total == 0) || (lastCompletelyVisible >= (total - 1));
            }
        });
        chatadapter = new ChatAdapter(activity, chat_lines);
        binding.chatRecycler.setAdapter(chatadapter);
        binding.chatRecycler.setClickable(true);
        binding.chatRecycler.setFocusable(true);
        // Every line's click listener runs this, so tapping any chat line toggles input the same
        // way ChatClickFromHud does.
        chatadapter.onClick = this::ChatClick;

        binding.chatInputLayout.setVisibility(View.GONE);
        // Focusing the field does not open the system keyboard by itself; toggleKeyboard opens it
        // explicitly when that input mode is chosen.
        binding.chatInput.setShowSoftInputOnFocus(false);
        binding.chatInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                try {
                    // If windows-1251 is unavailable, the exception is printed and nothing is
                    // sent, but the input still closes below.
                    nativeSendChatMessage(binding.chatInput.getText().toString().getBytes("windows-1251"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                toggleKeyboard(false);
                return true;
            }
            return false;
        });
        isShow = false;

        initKeyboard();
    }

    public void ChatClickFromHud() {
        // Posted to the UI thread because it reads and changes view visibility; ChatClick performs
        // the same toggle.
        activity.runOnUiThread(() -> toggleKeyboard(!isInputOpen()));
    }

    /** The system input row or the in-app keyboard, whichever the setting shows, is open. */
    private boolean isInputOpen() {
        // Relies on initKeyboard having created sampKeyboard, which the constructor does as its
        // last step.
        return binding.chatInputLayout.getVisibility() == View.VISIBLE
                || sampKeyboard.getBinding().getRoot().getVisibility() == View.VISIBLE;
    }

    private void pushToHudChat(int type, String text) {
        try {
            Samp s = Samp.getInstance();
            // Any failure in the push, including a Throwable from Samp, is swallowed, and the chat
            // line has already been added by then.
            if (s != null) s.pushHudChat(type, text);
        } catch (Throwable ignored) {}
    }

    private String preprocessChatColors(String text) {
        if (text == null) return "";
        String out = text;
        for (Map.Entry<String, String> e : CHAT_MACROS.entrySet()) {
            String key = e.getKey();
            String val = e.getValue();

            // The doubled-quote form is replaced before the single-quote form. Otherwise the inner
            // quoted key would match first and leave a stray leading quote.
            out = out.replace("\"\"" + key + "\"", val);
            out = out.replace("\"" + key + "\"", val);
            out = out.replace("'" + key + "'", val);

            // This is a case-insensitive whole-name match: the key may not touch a letter, digit
            // or underscore. So "c_red" is not hit by key "red", while a lone "Red" or "r" is
            // replaced. Pattern.quote guards keys that contain regex characters.
            out = out.replaceAll("(?i)(?<![A-Za-z0-9_])" + Pattern.quote(key) + "(?![A-Za-z0-9_])", val);
        }
        return out;
    }

    private void initKeyboard() {
        sampKeyboard = new SAMPKeyboard(null);
        ViewGroup keyboardView = sampKeyboard.getBinding().getRoot();
        ViewGroup rootContent = activity.findViewById(android.R.id.content);

        // Puts the keyboard one unit above the highest sibling elevation so it draws over the
        // views already in the content frame. For example, children at 0 and 4 give 5.
        float maxElevation = 0;
        for (int i = 0; i < rootContent.getChildCount(); i++) {
            float e = rootContent.getChildAt(i).getElevation();
            if (e > maxElevation) maxElevation = e;
        }
        keyboardView.setElevation(maxElevation + 1f);
        // Adds the view only if it is not already a child, so it is never added twice.
        if (rootContent.indexOfChild(keyboardView) == -1) {
            rootContent.addView(keyboardView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        sampKeyboard.onClickEnter = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The text is captured before clear() runs, and the keyboard is closed before the
                // bytes are sent.
                String text = sampKeyboard.getBinding().keyboardInput.getText().toString();
                sampKeyboard.clear();
                toggleKeyboard(false);
                try {
                    nativeSendChatMessage(text.getBytes("windows-1251"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    public void ToggleChat(boolean toggle) {
        activity.runOnUiThread(() -> binding.chatRecycler.setVisibility(toggle ? View.VISIBLE : View.GONE));
    }

    public void AddChatMessage(String text, int textcolor) {
        activity.runOnUiThread(() -> {
            String fixedText = preprocessChatColors(text);
            // RRGGBBAA padded to 8 digits, the first six are the RGB color
            String colorHex = String.format("%08X", textcolor).substring(0, 6);
            // Example: textcolor 0xFF0000FF formats as FF0000FF and gives the prefix {FF0000}. A
            // negative int formats as its unsigned hex, so -1 gives {FFFFFF}.
            chatadapter.addItem("{" + colorHex + "}" + fixedText);
            // The HUD receives the expanded text without the sender color prefix, with type 0.
            pushToHudChat(0, fixedText);
        });
    }

    public void ToggleChatInput(boolean toggle) {
        activity.runOnUiThread(() -> {
            if (toggle) {
                binding.chatInputLayout.setVisibility(View.VISIBLE);
            } else {
                binding.chatInputLayout.setVisibility(View.GONE);
                // Hiding also empties the field so the next opening starts blank.
                binding.chatInput.getText().clear();
            }
        });
    }

    native void nativeInit();
    public native void nativeSendChatMessage(byte[] message);

    void toggleKeyboard(boolean toggle) {
        // The keyboard mode comes from a personalization setting. 1 selects the in-app keyboard, 2
        // the system keyboard with the input row, and any other value only logs.
        int type_keyboard = SettingMenuUtil.getValueSetting(SettingCategory.PERSONALIZATION, "Выбор клавиатуры");
        switch (type_keyboard)
        {
            case 1:
                sampKeyboard.setUIVisible(toggle);
                break;
            case 2:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // When toggleKeyboard runs on the UI thread, runOnUiThread inside ToggleChatInput
                // runs at once, so the row is shown before the focus request below.
                ToggleChatInput(toggle);
                // The field must be shown and focused for showSoftInput to take effect.
                binding.chatInput.requestFocus();
                if (toggle) imm.showSoftInput(binding.chatInput, InputMethodManager.SHOW_IMPLICIT);
                else imm.hideSoftInputFromWindow(binding.chatInput.getWindowToken(), 0);
                break;
            default:
                Log.d("Belvenix.chat", "Error type keyboard");
                break;
        }
    }

    public void ChatClick() {
        activity.runOnUiThread(() -> toggleKeyboard(!isInputOpen()));
    }

    public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
        private final LayoutInflater inflater;
        private final List<Spanned> chat_lines;
        public Runnable onClick;

        ChatAdapter(Context context, List<Spanned> chatLines) {
            chat_lines = chatLines;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.chatline, parent, false);
            return new ChatAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatAdapter.ViewHolder holder, int position) {
            // The text view gets the styled Spanned and the shadow view its plain string, so the
            // shadow has the same characters without the color spans.
            holder.chat_line_text.setText(chat_lines.get(position));
            holder.chat_line_shadow.setText(chat_lines.get(position).toString());
            // 27 raw pixels, not scaled by density or font settings.
            holder.chat_line_shadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27);
            holder.chat_line_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27);
        }

        @Override
        public int getItemCount() {
            return chat_lines.size();
        }

        public void addItem(String msg) {
            if (chat_lines.size() > 40) {
                chat_lines.remove(0);
                notifyItemRemoved(0);
            }
            // Each line is padded with a space on both sides before Utils.transfromColors turns it
            // into the stored Spanned.
            chat_lines.add(Utils.transfromColors(" " + msg + " "));
            notifyItemInserted(chat_lines.size() - 1);
            // Auto-scroll happens only when the user is not scrolling and the last line was fully
            // visible, so reading older lines is not interrupted.
            if (!userScrolling && stickToBottom) {
                binding.chatRecycler.scrollToPosition(chat_lines.size() - 1);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final TextView chat_line_text;
            final TextView chat_line_shadow;
            ViewHolder(View view){
                super(view);
                chat_line_text = view.findViewById(R.id.chat_line_text);
                chat_line_shadow = view.findViewById(R.id.chat_line_shadow);
                // onClick is read when the click happens, so setting it after holders exist still
                // takes effect.
                view.setOnClickListener(v -> {
                    if (onClick != null) {
                        onClick.run();
                    }
                });
            }
        }
    }
}
