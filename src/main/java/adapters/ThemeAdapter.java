/*
 * RecyclerView adapter for drawable thumbnails, one per layout, where list position p stands for
 * layout number p + 1. Binding compares that number with the static
 * LayoutSettingsActivity.layoutId to choose each border colour. A tap passes the number to the
 * Listener and then rebinds every row. The adapter never writes layoutId itself, so the highlight
 * moves only if the listener updates it before the rebind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Shows the stamp layout thumbnails. The thumbnail of the chosen layout
 * (LayoutSettingsActivity.layoutId, numbered from 1) has a green border; a tap chooses it and
 * tells the listener.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    /** Told the number (from 1) of the layout the user taps. */
    public interface Listener {
        void onThemeSelected(int layoutId);
    }

    /**
     * Drawable resource ids in layout order: index 0 is layout 1.
     */
    public final ArrayList<Integer> drawables;
    public final Listener listener;

    public ThemeAdapter(ArrayList<Integer> drawables, Listener listener) {
        this.drawables = drawables;
        this.listener = listener;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        holder.image.setImageResource(drawables.get(position));
        // Example: with layoutId 3, position 2 gets the green border and every other position gets
        // white.
        int border = position + 1 == LayoutSettingsActivity.layoutId ? R.color.material_green : R.color.white;
        holder.image.setBorderColor(holder.itemView.getResources().getColor(border));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so the number
            // stays right after the list shifts. A detached holder reports -1, which would pass 0.
            listener.onThemeSelected(holder.getAdapterPosition() + 1);
            // Every row is rebound, because both the old and the new chosen thumbnails need their
            // borders redrawn.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView image;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a RoundedImageView with the id img_theme.
            image = itemView.findViewById(R.id.img_theme);
        }
    }
}
