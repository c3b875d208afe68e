// Stand-in for emoji2-emojipicker's EmojiViewHolder (internal in the published artifact) with the members of the
// shrunken app build: b, the emoji-picked listener, and emojiViewItem; a tap goes through the app's
// ViewClickDispatcher, as in that build. Variants are not offered.
package androidx.emoji2.emojipicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.dispatch.ViewClickDispatcher;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final Function2<? super EmojiViewHolder, ? super EmojiViewItem, Unit> b;
    public EmojiViewItem emojiViewItem;

    public EmojiViewHolder(Context context, int width, int height, LayoutInflater inflater, StickyVariantProvider provider,
            Function2<? super EmojiViewHolder, ? super EmojiViewItem, Unit> onEmojiPicked,
            Function2<? super EmojiViewHolder, ? super String, Unit> onEmojiPickedFromPopup) {
        super(new EmojiView(context));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        itemView.setOnClickListener(new ViewClickDispatcher(this, 25));
        b = onEmojiPicked;
    }

    public void bindEmoji(String emoji) {
        ((EmojiView) itemView).setEmoji(emoji);
        emojiViewItem = new EmojiViewItem(emoji, Collections.emptyList());
    }
}
