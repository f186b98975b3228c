/*
 * Keeps a capped list of chat lines for a RecyclerView, with the newest line at index 0. attach()
 * sets a reversed layout so index 0 is drawn at the bottom. push() inserts at index 0 and trim()
 * drops from the end, which removes the oldest lines. A scroll listener updates userScrolling and
 * stickToTop, and push() reads both to decide whether to jump to the newest line. push() works
 * before attach(), but nothing auto-scrolls until a RecyclerView is attached.
 */
package com.belvenix.mobile.gui.hud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenix.mobile.R;
import com.belvenix.mobile.gui.util.Utils;

import java.util.ArrayList;

public class ChatFeedAdapter extends RecyclerView.Adapter<ChatFeedAdapter.VH> {
    /**
     * Set only by attach(), which push() needs before it can auto-scroll.
     */
    private RecyclerView recyclerView;
    private final Activity activity;

    public ChatFeedAdapter(Activity activity) {
        this.activity = activity;
        // Each line gets its own id when pushed (see getItemId), so equal lines never share one.
        setHasStableIds(true);
    }

    public void attach(RecyclerView rv) {
        this.recyclerView = rv;

        // ✅ reverse layout: позиция 0 внизу
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(RecyclerView.VERTICAL);
        // Reversed layout with stackFromEnd false fills from the bottom edge, so a short chat sits
        // at the bottom.
        lm.setReverseLayout(true);
        lm.setStackFromEnd(false);
        rv.setLayoutManager(lm);
        // No item animator, so the full refresh on each push redraws rows without animating them.
        rv.setItemAnimator(null);
        rv.setAdapter(this);
        rv.setVerticalScrollBarEnabled(true);
        rv.setScrollbarFadingEnabled(false);
        rv.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);

        // отслеживаем, листает ли пользователь и находится ли список на самом низу
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // True while the user drags or a fling is settling, which stops push() from
                // fighting the user's scroll.
                userScrolling = (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        || (newState == RecyclerView.SCROLL_STATE_SETTLING);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateStickState();
            }
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateStickState();
            }

            private void updateStickState() {
                RecyclerView.LayoutManager m = rv.getLayoutManager();
                if (!(m instanceof LinearLayoutManager)) return;
                int first = ((LinearLayoutManager) m).findFirstCompletelyVisibleItemPosition();
                // Only true when index 0 (the newest line, at the bottom) is fully visible. After
                // scrolling up, first becomes 1 or more, or -1, and new lines stop pulling the
                // list down.
                stickToTop = (first == 0);
            }
        });
    }

    private final ArrayList<ChatLine> items = new ArrayList<>();
    /**
     * Default cap; setMaxLines() changes it and can never set it below 1.
     */
    private int maxLines = 6;      // базово

    // --- защита от дёрганий ---
    private boolean userScrolling = false;
    private boolean stickToTop = true;

    public void setMaxLines(int maxLines) {
        // setMaxLines(0) stores 1; lowering from 6 to 4 with six lines held drops the two oldest.
        this.maxLines = Math.max(1, maxLines);
        trim();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void push(int type, String time, String text) {
        // ✅ reverse layout → добавляем в начало списка
        items.add(0, new ChatLine(type, time, text));
        trim();

        // ✅ позиция 0 = самый низ
        notifyDataSetChanged();
        // Auto-scroll only when attached, not being scrolled and already at the newest line.
        if (recyclerView != null && !userScrolling && stickToTop) {
            recyclerView.scrollToPosition(0);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Leaves userScrolling and stickToTop as they were, since the scroll listener alone
        // updates them.
        items.clear();
        notifyDataSetChanged();
    }

    private void trim() {
        // оставляем максимум maxLines последних сообщений (чтобы не разрасталось)
        while (items.size() > maxLines) {
            // With maxLines 6 and a seventh push, index 6 (the oldest) is removed.
            items.remove(items.size() - 1); // ✅ удаляем с конца (самые старые при reverse)
        }
    }

    @Override public long getItemId(int position) {
        // Ids come from ChatLine's counter, not from the position, so a row keeps its id while new
        // lines shift it.
        return items.get(position).id;
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_feed, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        ChatLine line = items.get(position);

        // type ID не используем, всегда одинаковый фон
        h.time.setText(line.time);

        // преобразуем цветовые коды в Spanned
        Spanned sp = Utils.transfromColors(line.text == null ? "" : line.text);
        h.text.setText(sp);

        // ОДИН фон для всех строк
        h.typeBar.setBackgroundResource(R.drawable.bg_chat_type_bar);
    }

    @Override public int getItemCount() { return items.size(); }

    static final class ChatLine {
        /**
         * Shared by every ChatLine in the process, so ids go 0, 1, 2… across all adapters.
         */
        private static long nextId = 0;
        final long id = nextId++;
        final int type; final String time; final String text;
        ChatLine(int type, String time, String text) { this.type = type; this.time = time; this.text = text; }
    }

    static final class VH extends RecyclerView.ViewHolder {
        final View typeBar; final TextView time; final TextView text;
        VH(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on each bind.
            typeBar = itemView.findViewById(R.id.chat_type_bar);
            time = itemView.findViewById(R.id.chat_time);
            text = itemView.findViewById(R.id.chat_text);
        }
    }
}
