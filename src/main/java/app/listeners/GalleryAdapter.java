/*
 * Backs the image-selection screen's grids and lists, with behaviour chosen by mode. Mode 0
 * queries MediaStore at construction for every external image path, stores the paths in the static
 * ImageSelectionActivity.sharedAlbumList, and shows them as a grid with one selection marked by
 * selectedIndex. Mode 1 shows album rows from items, a list of maps holding a name, a cover path
 * and a count, using a LayoutInflater kept in holder. Mode 2 shows photos from items by their
 * "path" key, marked by selectedListIndex. Each cell reports clicks to ItemClickListener with its
 * position and a code naming the grid.
 */
package app.listeners;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iab.omid.library.applovin.internal.Mj.jIDXmteTHiNhU;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.click.ItemClickListener;

public final class GalleryAdapter extends BaseAdapter {
    public final ImageSelectionActivity activity;
    public final int mode;

    /**
     * Static, so every mode-0 adapter shares it and it survives adapter recreation. -1 means
     * nothing is selected, since no position equals it.
     */
    public static int selectedIndex = -1;

    /**
     * The mode-2 counterpart of selectedIndex, kept separate so the two grids keep their own
     * selections.
     */
    public static int selectedListIndex = -1;
    /**
     * Never assigned in this class. For modes 1 and 2 it must be set to an ArrayList before the
     * list asks for a count, a view or, in mode 1, the view type count.
     */
    public Object items;
    /**
     * Mode 1 keeps its LayoutInflater here, while mode-0 getView overwrites it with the last cell
     * it inflated.
     */
    public Object holder;

    public GalleryAdapter(ImageSelectionActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {

            default:
                this.activity = activity;
                ArrayList<String> sAlbumList = ImageSelectionActivity.sharedAlbumList;
                ArrayList<String> arrImagePath = null;

                try {
                    arrImagePath = new ArrayList<String>();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {MediaStore.MediaColumns.DATA,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                    String BucketName = null;


                    // A null selection and null sort order return every image row in the
                    // provider's own order.
                    Cursor cursor = activity.
                            getContentResolver().
                            query(uri, projection, BucketName, null, null);

                    int column_index_data = cursor.
                            getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);

                    int column_index_folderName = cursor.
                            getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                    // Paths are added in cursor order, so grid position n is row n of the query.
                    while (cursor.moveToNext()) {
                        arrImagePath.add(cursor.getString(column_index_data));
                    }
                    cursor.close();
                } catch (Exception ex) {
                    // Any failure, such as missing storage permission or a null cursor, leaves the
                    // shared list empty, so a later mode-0 getCount returns zero.
                    arrImagePath = new ArrayList<String>();
                }

                // Assigned on both the success and the failure path, replacing the earlier list,
                // so each new mode-0 adapter rescans storage.
                ImageSelectionActivity.sharedAlbumList = arrImagePath;
                break;
            case 1:
                this.activity = activity;
                // Returns at once after storing the inflater, which getView uses only in mode 1.
                this.holder = (LayoutInflater) activity.getSystemService("layout_inflater");
                return;
            case 2:
                this.activity = activity;
                break;
        }
    }

    public final int getCount() {
        switch (this.mode) {

            default:
                // Reached by mode 2, which counts the items list just like mode 1.
                return ((ArrayList) this.items).size();
            case 0:
                return ImageSelectionActivity.sharedAlbumList.size();
            case 1:
                return ((ArrayList) this.items).size();
        }
    }

    public final Object getItem(int n) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 return the position itself; only mode 1 returns the album map.
                return n;
            case 1:
                return ((ArrayList) this.items).get(n);
            default:
                return n;
        }
    }

    public final long getItemId(int n) {
        return n;
    }

    public int getItemViewType(int n) {
        switch (this.mode) {
            case 1:
                // Giving each row its own view type, together with getViewTypeCount returning the
                // list size, means a recycled view is only offered back to the same position.
                return n;
            default:
                return super.getItemViewType(n);
        }
    }

    @Override
    public final View getView(int n, View convertView, ViewGroup viewGroup) {
        switch (mode) {
            case 0:
                // convertView is ignored, so each call inflates a new cell.
                View v = LayoutInflater.from(activity).inflate(R.layout.item_image_selection, viewGroup, false);
                holder = v;
                ImageView gridImage = (ImageView) v.findViewById(R.id.gridimage);
                CardView parentLayout = (CardView) v.findViewById(R.id.parentlayout);
                RadioButton radioButton = (RadioButton) v.findViewById(R.id.radiobutton);
                // For example, when selectedIndex is 3, only the cell at position 3 is drawn
                // checked, and all others are unchecked.
                if (selectedIndex == n) {
                    radioButton.setSelected(true);
                    radioButton.setChecked(true);
                } else {
                    radioButton.setSelected(false);
                    radioButton.setChecked(false);
                }
                // Code 1 marks clicks from the mode-0 grid, while mode 2 passes 5. The whole card
                // is clickable here.
                parentLayout.setOnClickListener(
                        new ItemClickListener(n, 1, this));
                ((RequestBuilder) ((RequestBuilder) Glide.with(activity.getApplicationContext())
                        .load((String) ImageSelectionActivity.sharedAlbumList.get(n))
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(gridImage);
                return v;
            case 1:
                View v2 = ((LayoutInflater) this.holder).inflate(R.layout.album_item, viewGroup, false);
                ImageView imageView = v2.findViewById(R.id.cover);
                TextView textView1 = v2.findViewById(R.id.txtcount);
                Object[] formatArgs = new Object[1];
                // Each album is a HashMap: album_name and count are read by literal keys, and the
                // cover path by the key held in jIDXmteTHiNhU.kpUOTpAEp.
                HashMap map = (HashMap) ((ArrayList) this.items).get(n);

                TextView textView = v2.findViewById(R.id.album_title);
                textView.setText((CharSequence) map.get("album_name"));
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                        .load((String) map.get(jIDXmteTHiNhU.kpUOTpAEp))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).dontAnimate())
                        .centerCrop())
                        .into(imageView);
                // The count is shown in parentheses, so a count of 12 appears as "(12)".
                formatArgs[0] = map.get("count");
                textView1.setText((CharSequence) String.format((String) "(%s)", (Object[]) formatArgs));
                return v2;
            default:
                View v3 = LayoutInflater.from(activity).inflate(R.layout.item_image_selection, viewGroup, false);
                ImageView imageView2 = v3.findViewById(R.id.gridimage);
                final RadioButton radioButton2 = v3.findViewById(R.id.radiobutton);

                if (selectedListIndex == n) {
                    radioButton2.setSelected(true);
                    radioButton2.setChecked(true);
                } else {
                    radioButton2.setSelected(false);
                    radioButton2.setChecked(false);
                }

                // In mode 2 only the image takes clicks, with code 5 naming this grid to
                // ItemClickListener.
                imageView2.setOnClickListener(new ItemClickListener(n, 5, this));
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity.getApplicationContext())
                        .load((String) ((HashMap) ((ArrayList) this.items).get(n)).get("path"))
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL));
                request.into(imageView2);
                return v3;
        }
    }

    @Override
    public int getViewTypeCount() {
        switch (mode) {
            default:
                return super.getViewTypeCount();
            case 1:
                // ListView needs a type count of at least 1, so an empty list still reports 1. For
                // example, 0 albums gives 1 and 4 albums gives 4.
                return (((ArrayList) items).size() > 0 ? ((ArrayList) items).size() : 1);
        }
    }
}
