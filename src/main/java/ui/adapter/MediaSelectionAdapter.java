/*
 * Shows recently used images as selectable thumbnails in one of two layouts, fixed at construction
 * by viewType: 0 for face images in FaceSwapActivity, and any other value for recent images in
 * ImageSelectionActivity. onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder loads each item's path with Glide and marks the row at selectedPosition. The
 * activity, items and selectedPosition fields are public and no constructor sets them, so they
 * must be assigned before the list is shown, because counting and binding read them directly.
 */
package ui.adapter;

import app.database.FaceRecentImage;
import app.database.RecentImage;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.RadioItemBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.BaseActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.binding.ViewBindingInflater;
import app.ui.click.ItemClickListener;

public final class MediaSelectionAdapter extends RecyclerView.Adapter {
    /**
     * The layout is chosen once per adapter, not per row, so the int passed to onCreateViewHolder
     * is ignored and every row gets the same holder type.
     */
    public final int viewType;
    public BaseActivity activity;
    /**
     * The element type depends on viewType: FaceRecentImage for 0 and RecentImage otherwise. A
     * mismatch fails with ClassCastException during binding.
     */
    public List items;
    /**
     * Index of the highlighted row. A value outside 0 to items.size() - 1 leaves every row
     * unhighlighted.
     */
    public int selectedPosition;
    public Object payload;

    public MediaSelectionAdapter(int i) {
        super();
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same count, and items must be non-null before the list is laid
        // out.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) viewHolder;
                // The activity is cast to FaceSwapActivity here, so in mode 0 the adapter must
                // belong to that screen or binding throws.
                RequestBuilder faceRequest = Glide.with((FaceSwapActivity) activity).load(((FaceRecentImage) items.get(i)).path);
                ((RequestBuilder) faceRequest.centerCrop()).into(previewHolder.itemBinding.iconView);
                // Both branches set visibility and checked state, because a recycled holder still
                // carries the state of the row it showed before.
                if (i == selectedPosition) {
                    previewHolder.itemBinding.radioButton.setVisibility(View.VISIBLE);
                    previewHolder.itemBinding.divider.setVisibility(View.VISIBLE);
                    RadioButton radioButton = previewHolder.itemBinding.radioButton;
                    radioButton.setSelected(true);
                    radioButton.setChecked(true);
                } else {
                    previewHolder.itemBinding.radioButton.setVisibility(View.GONE);
                    previewHolder.itemBinding.divider.setVisibility(View.GONE);
                    RadioButton radioButton2 = previewHolder.itemBinding.radioButton;
                    radioButton2.setChecked(false);
                    radioButton2.setSelected(false);
                }
                // The listener captures position i and action code 3 at bind time, so it is fixed
                // until the row is bound again.
                previewHolder.itemBinding.iconView.setOnClickListener(new ItemClickListener(i, 3, this));
                break;
            default:
                // In this layout the selection is shown only by the divider; there is no radio
                // button.
                TemplateHolder templateHolder = (TemplateHolder) viewHolder;
                RequestBuilder imageRequest = Glide.with((ImageSelectionActivity) activity).load(((RecentImage) items.get(i)).path);
                ((RequestBuilder) imageRequest.centerCrop()).into(templateHolder.itemBinding.ivIcon);
                if (i == selectedPosition) {
                    templateHolder.itemBinding.vDivider.setVisibility(View.VISIBLE);
                } else {
                    templateHolder.itemBinding.vDivider.setVisibility(View.GONE);
                }
                // Passes action code 7, not the 3 used in mode 0, together with the position bound
                // now.
                templateHolder.itemBinding.ivIcon.setOnClickListener(new ItemClickListener(i, 7, this));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                // The binding is kept on the holder so that onBindViewHolder can reach its views
                // without looking them up again.
                RadioItemBinding2 binding = (RadioItemBinding2) ViewBindingInflater.inflate(2131558464, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                PreviewHolder previewHolder = new PreviewHolder(binding.getRoot());
                previewHolder.itemBinding = binding;
                return previewHolder;
            default:
                ItemIconBinding binding2 = (ItemIconBinding) ViewBindingInflater.inflate(2131558467, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                TemplateHolder templateHolder = new TemplateHolder(binding2.getRoot());
                templateHolder.itemBinding = binding2;
                return templateHolder;
        }
    }
}
