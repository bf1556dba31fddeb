/*
 * Lets a ViewModelProvider build FileListViewModel instances; asking for any other class makes
 * create throw IllegalArgumentException.
 */
package com.zoho.desk.filechooser;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class FileListViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Also true when ViewModel itself is requested, since a FileListViewModel fits that type.
        if (modelClass.isAssignableFrom(FileListViewModel.class)) {
            return (T) new FileListViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");

    }
}
