/*
 * Backs a RecyclerView in one of three layouts picked by the constructor's type. Type 0 shows
 * image URLs from entries as cropped cards, and type 1 shows ToolsDatum videos from source in
 * ratio-sized VideoViews with an optional badge. Any other value shows thumbnails of VideoInfo
 * paths from entries. source changes meaning with the type: it holds the activity for type 0 and
 * the default layout, and the data list for type 1. Clicks are forwarded to listener objects that
 * receive this adapter and the item position.
 */
package ui.adapter;

import app.io.VideoInfo;
import app.listeners.VideoPreparedListener;
import app.ui.binding.CardPreviewBinding;
import app.ui.binding.VideoBinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;
import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.Glide;

import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

import app.binding.ViewBindingInflater;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter{
    public final int viewType;
    /**
     * Activity for type 0 and the default layout, list of ToolsDatum for type 1.
     */
    public Object source;
    public Object holderRef;
    /**
     * Must be an ArrayList, because every read casts it; type 1 never reads it.
     */
    public List entries;

    public MultiTypeAdapter(int type){
        viewType = type;
    }

    @Override
    public final int getItemCount(){
        // Type 1 counts source and every other type counts entries; whichever is read must be
        // non-null.
        switch(viewType){
            case 0:
                return ((ArrayList) entries).size();
            case 1:
                return ((List) source).size();
            default:
                return ((ArrayList) entries).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        switch(viewType) {
            case 0: {
                final SelectionHolder catHolder = (SelectionHolder) holder;

                // Loading through the application context ties the request to the application's
                // lifecycle rather than the activity's.
                Glide.with(((FragmentActivity) source).getApplicationContext())
                        .load((String) ((ArrayList) entries).get(position)).centerCrop()
                        .into(catHolder.itemBinding.imageView);

                // Card clicks pass the position and this adapter to ItemClickListener with code 2;
                // the video layout uses code 9.
                catHolder.itemBinding.cardView.setOnClickListener(new ItemClickListener(position, 2, this));
                return;
            }
            case 1: {
                final SettingsBaseHolder effectHolder = (SettingsBaseHolder) holder;

                // The parent ConstraintLayout is cloned, given the ratio and re-applied, so the
                // video view must be its direct child.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) effectHolder.pageBinding.videoView.getParent());
                VideoBinding videoBinding = effectHolder.pageBinding;
                int id = videoBinding.videoView.getId();
                // The ratio string is width:height, so 720 and 1280 give "720:1280" and the view's
                // height follows its width.
                List tools = (List) source;
                // Size the video to the tool's aspect ratio
                constraintSet.setDimensionRatio(id, ((ToolsDatum) tools.get(position)).getWidth() + ":" + ((ToolsDatum) tools.get(position)).getHeight());
                VideoView videoView = videoBinding.videoView;
                constraintSet.applyTo((ConstraintLayout) videoView.getParent());
                // Each bind sets this item's URI, so a recycled holder switches to the new video.
                videoView.setVideoURI(Uri.parse(((ToolsDatum) tools.get(position)).getVideo()));
                videoView.setOnPreparedListener(new VideoPreparedListener(effectHolder, 3));
                int badgeType = ((ToolsDatum) tools.get(position)).getBadgeType();
                ImageView badgeView = videoBinding.imageView;
                // Only badge type 1 shows the badge; any other value hides it, clearing what a
                // recycled holder showed.
                if (badgeType == 1) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
                videoBinding.rootLayout.setOnClickListener(new ItemClickListener(position, 9, this));
                return;
            }
            default: {
                final PanelHolder previewHolder = (PanelHolder) holder;

                // When entries is null or empty, or the position is past its end, the method
                // returns and the holder keeps its old thumbnail and listener.
                if (entries == null || entries.size() <= 0 || position >= entries.size()) {
                    return;
                }
                Uri.parse(((VideoInfo) ((ArrayList) entries).get(position)).path);
                // asBitmap loads the path as a still bitmap into the card's image view.
                Glide.with((FragmentActivity) source).asBitmap().load(((VideoInfo) ((ArrayList) entries).get(position)).path).into(previewHolder.itemBinding.imageView);
                previewHolder.itemBinding.imageView.setOnClickListener(new PreviewClickListener(this,previewHolder,position,2));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewMode){
        // viewType decides the layout and viewMode is ignored; type 0 and the default share one
        // inflated layout but get different holder classes.
        switch(viewType) {
        case 0: {
            CardPreviewBinding binding = (CardPreviewBinding) ViewBindingInflater.inflate(2131558637, LayoutInflater.from(parent.getContext()), parent);
            SelectionHolder holder = new SelectionHolder(binding.root);
            holder.itemBinding = binding;
            return holder;
        }
        case 1: {
            VideoBinding binding = (VideoBinding) ViewBindingInflater.inflate(2131558672, LayoutInflater.from(parent.getContext()), parent);
            SettingsBaseHolder holder = new SettingsBaseHolder(binding.root);
            holder.pageBinding = binding;
            // This adapter reference is what the lifecycle callbacks below dereference.
            holder.pageAdapter = this;
            return holder;
        }
        default: {
            CardPreviewBinding binding = (CardPreviewBinding) ViewBindingInflater.inflate(2131558637, LayoutInflater.from(parent.getContext()), parent);
            PanelHolder holder = new PanelHolder(binding.root);
            holder.itemBinding = binding;
            return holder;
        }
    }
}

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder){
        switch(viewType) {
        case 1:
            // Fails fast when the holder is not bound to an adapter
            ((SettingsBaseHolder) holder).pageAdapter.getClass();
            return;
        default:
            return;
    }
}

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder){
        switch(viewType) {
        case 1:
            ((SettingsBaseHolder) holder).pageAdapter.getClass();
            return;
        default:
            return;
    }
}

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        switch(viewType) {
        case 1:
            ((SettingsBaseHolder) holder).pageAdapter.getClass();
            return;
        default:
            return;
    }
}
}
