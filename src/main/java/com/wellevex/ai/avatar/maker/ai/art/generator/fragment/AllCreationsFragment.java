/*
 * Shows the "All" tab of My Creations, listing the images saved under Pictures/PicPlay in a
 * two-column grid with the newest first. The folder is read once, in onCreateView, so files saved
 * later appear only when the view is created again. An empty-state title is shown when no file is
 * found.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.action.ActionDispatcher;
import app.binding.ViewBindingInflater;
import app.ui.binding.LottieListBinding2;
import ui.adapter.MultiTypeAdapter;

/**
 * The "All" tab of My Creations: the images saved under Pictures/PicPlay, newest first. A tap
 * opens the image on the share screen (MultiTypeAdapter type 0).
 */
public class AllCreationsFragment extends Fragment {
    public LottieListBinding2 binding;
    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (LottieListBinding2) ViewBindingInflater.inflate(2131558675, inflater, container);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicPlay");
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Compares b with a so the larger lastModified comes first, for example a file changed
            // at 2000 sorts before one changed at 1000.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Subfolders are skipped; only regular files become grid entries.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        binding.image.setVisibility(View.GONE);
        // The title acts as the empty-state message, shown only when no file was found.
        binding.title.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new MultiTypeAdapter(0);
        // The adapter is given its host activity, the paths and the tap dispatcher before it is
        // attached to the list.
        adapter.source = requireActivity();
        adapter.entries = paths;
        adapter.holderRef = new ActionDispatcher(this, 0);
        binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.list.setAdapter(adapter);
        return binding.root;
    }
}
