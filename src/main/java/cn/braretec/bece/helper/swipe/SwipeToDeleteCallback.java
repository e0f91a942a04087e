/*
 * Drives drag-to-reorder and swipe gestures for a RecyclerView through ItemTouchHelper, and passes
 * moves and swipes as adapter positions to an ItemActionListener. The constructor flags decide
 * which directions getMovementFlags allows. View holders must implement ItemStateListener and are
 * told when a gesture picks them up and when it lets them go. While swiping toward the end side,
 * onChildDraw paints a red strip with a delete icon behind the item.
 */
package cn.braretec.bece.helper.swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bgcard60758.be06x10.android.R;

public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private final ItemActionListener listener;
    private boolean canSwipe;
    private boolean canDrag;
    private Context context;

    Paint paint = new Paint();

    public SwipeToDeleteCallback(ItemActionListener listener, Context context, boolean supportedGestures_SWIPE, boolean supportedGestures_DRAG) {
        this.listener = listener;
        this.context = context;
        this.canSwipe = supportedGestures_SWIPE;
        this.canDrag = supportedGestures_DRAG;
    }

    /**
     * A drag starts on a long press of any item, as long as getMovementFlags allows vertical
     * movement.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * With false, ItemTouchHelper starts no swipe from touch alone, so onSwiped and the swipe
     * drawing run only for a swipe started through the helper's startSwipe.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Drag flags are UP|DOWN when canDrag is set, else 0, and the swipe flag is END when canSwipe
     * is set, else 0. END is the right side in left-to-right layouts, which matches onChildDraw
     * drawing only for dX > 0.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(canDrag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0,
                canSwipe ? ItemTouchHelper.END : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder source,
                        @NonNull RecyclerView.ViewHolder target) {
        // Items can only swap places with items of the same view type
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Reports the positions from before the swap, and returning true tells ItemTouchHelper the
        // move happened, so the listener should move the data to match.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        Bitmap icon;

        // Swipe
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            View itemView = viewHolder.itemView;

            // RIGHT
            if (dX > 0) {

                // The bitmap is decoded on every frame of a rightward swipe and recycled at the
                // end of this block.
                icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_delete_white_24dp);

                paint.setColor(ContextCompat.getColor(this.context, R.color.red500));
                // The strip runs from the item's left edge to dX, so it widens as the item slides
                // right.
                c.drawRect((float) itemView.getLeft() + DimenUtils.dpToPx(0),
                        (float) itemView.getTop(),
                               dX + DimenUtils.dpToPx(0),
                        (float) itemView.getBottom(), paint);

                // Centres the icon vertically: for example, top 100, bottom 196 and icon height 48
                // give y = 100 + (96 - 48) / 2 = 124.
                c.drawBitmap(icon,
                        (float) itemView.getLeft() + DimenUtils.dpToPx(16),
                        (float) itemView.getTop() + ((float) itemView.getBottom() - (float) itemView.getTop() - icon.getHeight()) / 2,
                        paint);
                icon.recycle();
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Every view holder that reaches here or onSelectedChanged must implement
        // ItemStateListener, otherwise the cast throws ClassCastException.
        ItemStateListener vh = (ItemStateListener) viewHolder;
        vh.onItemCleared(context);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Only the start of a drag or swipe notifies the holder, and the return to idle is
        // reported through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemStateListener vh = (ItemStateListener) viewHolder;
            vh.onItemSelected(context);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getBoundingBoxMargin() {
        return super.getBoundingBoxMargin();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A swipe counts once the item has moved a tenth of its width.
        return 0.1f;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // A dragged item must pass over 90% of a neighbour before onMove is asked to swap them.
        return 0.9f;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView,
                    int animationType,
                    float startDx,
                    float startDy) {
        // After a drag the settle animation lasts 200 ms, and other types, such as a finished or
        // cancelled swipe, last 350 ms.
        if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG)
            return 200L;
        else
            return 350L;
    }
}
