package b.g.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for a RecyclerView adapter library's view holder, under the alias name the code calls: a(id) finds a view. */
public class c_2 extends RecyclerView.ViewHolder {
    public c_2(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        return (T) itemView.findViewById(id);
    }
}
