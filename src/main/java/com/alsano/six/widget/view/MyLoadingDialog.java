package com.alsano.six.widget.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * A loading spinner shown over the screen while work runs.
 */
public class MyLoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new ProgressBar(getActivity()));
        setCancelable(false);
        return dialog;
    }

    /**
     * Shows the dialog at once, even after the activity saved its state.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void hideDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
