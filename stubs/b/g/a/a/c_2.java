package b.g.a.a;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for a RecyclerView adapter library's view holder, under the alias name the code calls: a(id) finds a view, a(id, text) sets its text. */
public class c_2 extends RecyclerView.ViewHolder {
    public c_2(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        return (T) itemView.findViewById(id);
    }

    public c_2 a(int id, String text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }
}
