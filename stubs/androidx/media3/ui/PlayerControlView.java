// Stand-in for media3's PlayerControlView with the member names of the shrunken app build; it renders no video.
// Its buttons and rows go through the app's ClickActionHandler, as in that build.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.clicks.ClickActionHandler;
import com.syrino.android.ui.views.recycler.TextRowsAdapter;

/**
 * Unlike media3's PlayerControlView, a FrameLayout that inflates its controls from a layout with
 * play buttons and a time bar, this stub is a LinearLayout of plain text views added in code.
 */
public class PlayerControlView extends LinearLayout {
    public Player j0;
    public final SettingsAdapter f = new SettingsAdapter();
    public final RecyclerView.Adapter<?> g = new TextRowsAdapter(new java.util.ArrayList<>(java.util.List.of("0.5×", "1×", "2×")));
    public final RecyclerView.Adapter<?> i = new g_2(this);
    public final m_2 h = new m_2(this);
    public final RecyclerView settingsView;
    public final PopupWindow k;
    public final TextView z;
    public final TextView fullScreenButton;
    public final t_2 overflowManager;

    public PlayerControlView(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        k = new PopupWindow(settingsView, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
        z = button("Settings");
        z.setOnClickListener(v -> d(f, v));
        fullScreenButton = button("Full screen");
        fullScreenButton.setOnClickListener(new ClickActionHandler(this, 4));
        button("Subtitles").setOnClickListener(v -> d(h, v));
        overflowManager = new t_2(this);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        addView(button);
        return button;
    }

    public void d(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.showAsDropDown(anchor);
    }

    public static void a(PlayerControlView view) {
        view.fullScreenButton.setText(view.fullScreenButton.getText().equals("Full screen") ? "Exit full screen" : "Full screen");
    }

    public class SettingsAdapter extends RecyclerView.Adapter<j_2> {
        public final String[] b = {"1×", "Auto"};
        private final String[] names = {"Speed", "Audio"};

        @Override
        public j_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new j_2(new TextView(parent.getContext()), PlayerControlView.this);
        }

        @Override
        public void onBindViewHolder(j_2 holder, int position) {
            ((TextView) holder.itemView).setText(names[position] + ": " + b[position]);
            holder.itemView.setOnClickListener(new ClickActionHandler(holder, 6));
        }

        @Override
        public int getItemCount() {
            return b.length;
        }
    }
}
