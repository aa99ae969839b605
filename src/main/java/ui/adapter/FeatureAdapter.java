/*
 * Drives three kinds of list, chosen once by the constructor's viewType: 0 for feature tiles with
 * a divider on the selected row, 1 for crop ratio choices in CropImageViewActivity, and any other
 * value for ratio choices in Text_to_ImageActivity. For types 1 and above, host must be that
 * activity, since onCreateViewHolder casts it to get a LayoutInflater. The holders keep a
 * back-reference to this adapter, so binding reads selectedPosition and items through it. Changing
 * selectedPosition and notifying the adapter swaps a row's icon or divider.
 */
package ui.adapter;

import app.ui.binding.LabeledRowBinding;
import app.ui.binding.LinearPanelBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.binding.ViewBindingInflater;
import app.ui.click.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.BaseActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.FeaturesModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.RatioCrop;

import java.util.ArrayList;

public final class FeatureAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public Object host;
    public int selectedPosition;
    public ArrayList items;

    /**
     * Leaves items null and selectedPosition 0, so items must be assigned before the list asks for
     * its count, and row 0 shows the divider until another row is selected.
     */
    public FeatureAdapter() {
        this.viewType = 0;
    }

    /**
     * Starts with no selection (-1), so every row shows its plain icon and no divider.
     */
    public FeatureAdapter(BaseActivity dialog, ArrayList categories, int i) {
        this.viewType = i;
        this.selectedPosition = -1;
        this.items = categories;
        this.host = dialog;
    }

    /** The tile taps of the features screen report to listener (kept as host). */
    public void setFeatureClickListener(Object listener) {
        // Replacing host also changes what types 1 and above cast in onCreateViewHolder, so this
        // setter fits type 0 lists only.
        this.host = listener;
    }

    @Override
    public final int getItemCount() {
        // All three types count the same list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder param1, final int position) {
        switch (this.viewType) {
            case 0: {
                final ImageItemHolder holder = (ImageItemHolder) param1;
                final FeaturesModel rowData = (FeaturesModel) this.items.get(position);
                holder.itemBinding.imgBack.setImageResource(rowData.getIcon());
                holder.itemBinding.tvTitle.setText(rowData.getTitle());
                if (position == this.selectedPosition) {
                    // Only the selected row shows the divider.
                    holder.itemBinding.line.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.line.setVisibility(View.GONE);
                }
                // The tile area reports taps to an external handler with code 4 and this position.
                holder.itemBinding.layoutToolbar.setOnClickListener(new ItemClickListener(position, 4, this));
                return;
            }
            case 1: {
                final ItemWrapperHolder holder2 = (ItemWrapperHolder) param1;
                // A position of -1 is skipped without binding.
                if (position != -1) {
                    // Items and selection are read through the holder's adapter reference, which
                    // onCreateViewHolder sets to this adapter; the selected row gets its selected
                    // icon, the others their normal one.
                    if (position == holder2.callback.selectedPosition) {
                        holder2.itemBinding.imageIcon.setImageResource(((RatioCrop) holder2.callback.items.get(position)).getSelectedIcon());
                    } else {
                        holder2.itemBinding.imageIcon.setImageResource(((RatioCrop) holder2.callback.items.get(position)).getIcon());
                    }
                    holder2.itemBinding.textTitle.setText(((RatioCrop) holder2.callback.items.get(position)).getTitle());
                    return;
                }
                return;
            }
            default: {
                final RatioViewHolder holder3 = (RatioViewHolder) param1;
                if (position != -1) {
                    if (position == holder3.adapter.selectedPosition) {
                        holder3.binding.imgPro.setImageResource(((RatioCrop) holder3.adapter.items.get(position)).getSelectedIcon());
                    } else {
                        holder3.binding.imgPro.setImageResource(((RatioCrop) holder3.adapter.items.get(position)).getIcon());
                    }
                    holder3.binding.textView29.setText(((RatioCrop) holder3.adapter.items.get(position)).getTitle());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        switch (this.viewType) {
            case 0: {
                final ProfileHeaderBinding binding = (ProfileHeaderBinding) ViewBindingInflater.inflate(2131558535, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                final ImageItemHolder holder = new ImageItemHolder(binding.root);
                holder.itemBinding = binding;
                return holder;
            }
            case 1: {
                // host is cast to CropImageViewActivity only to get a LayoutInflater, so a host of
                // another type throws ClassCastException here.
                final LinearPanelBinding binding2 = (LinearPanelBinding) ViewBindingInflater.inflate(2131558468, LayoutInflater.from((CropImageViewActivity) this.host), viewGroup);
                return new ItemWrapperHolder(binding2, this);
            }
            default: {
                final LabeledRowBinding binding3 = (LabeledRowBinding) ViewBindingInflater.inflate(2131558469, LayoutInflater.from((Text_to_ImageActivity) this.host), viewGroup);
                return new RatioViewHolder(binding3, this);
            }
        }
    }
}
