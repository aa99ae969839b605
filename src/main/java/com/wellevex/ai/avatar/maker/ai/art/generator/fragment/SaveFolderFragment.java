/*
 * Inflates a list layout and starts a background scan of a subfolder of the public Movies
 * directory. The scan runs as a LoadFilesTask on the executor held by a LoadFilesMP3 instance. The
 * task receives the folder path, a FragmentHolder wrapping this fragment, and code 2.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import app.ui.binding.LottieListBinding2;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.binding.ViewBindingInflater;
import loader.LoadFilesMP3;
import worker.LoadFilesTask;
import ui.adapter.MultiTypeAdapter;

public class SaveFolderFragment extends Fragment {

    public LottieListBinding2 binding;
    public MultiTypeAdapter executorHolder;
    public ArrayList items;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (LottieListBinding2) ViewBindingInflater.inflate(2131558675, inflater, container);

        LoadFilesMP3 executor = new LoadFilesMP3(getActivity());
        // The path is the external storage root, then the Movies directory, then a fixed
        // subfolder, joined with the platform separator.
        String path = Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_MOVIES+File.separator+"PicPlay";
        ((ExecutorService) executor.executor).execute(new LoadFilesTask(executor, path, new FragmentHolder(SaveFolderFragment.this), 2));
        // Returns at once; the file scan keeps running on the executor after the view is handed
        // back.
        return binding.root;
    }


}
