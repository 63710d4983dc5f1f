package com.jalrivo.movement.mvp.view.fragment;

import android.support.v4.app.DialogFragment;

/**
 * The permission hint dialog over the coin main screen; MainActivity dismisses it when it ends.
 */
public class PermissionHintFragment extends DialogFragment {
}
