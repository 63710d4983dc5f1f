/*
 * Hosts one ListFragment that builds the permission screen in code: a title, a subtitle, a
 * RecyclerView of PermissionUtil's permissions and a button. Row clicks and the button both go to
 * a PermissionPopupHelper that shares the same model list and adapter. onResume asks the helper to
 * read each permission's state again and then to follow up on a pending one. The runnable handed
 * to the helper calls PermissionUtil's callback, if one is set, and finishes the activity.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivo.movement.PermissionAdapter;
import com.jalrivo.movement.PermissionPopupHelper;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtil;

import java.util.ArrayList;

/**
 * The list of permissions to open, with PermissionUtil's title and subtitle. A row opens that
 * permission's settings, the button the next one still off; back on the list the states are read
 * again, and when all are on the list closes.
 */
public class PermissionListActivity extends AppCompatActivity {
  public static void start(Activity activity, ArrayList<AutoPermission> permissions, boolean auto) {
    activity.startActivity(new Intent(activity, PermissionListActivity.class));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    // The fragment transaction needs the container to have an id so it can place the fragment in
    // it.
    root.setId(View.generateViewId());
    setContentView(root);
    // After recreation the fragment manager restores the ListFragment by itself, so the fragment
    // is added only on a fresh start. commitNow adds it synchronously.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(root.getId(), new ListFragment()).commitNow();
    }
  }

  public static class ListFragment extends Fragment {
    public ArrayList<AutoPermission> models;
    public PermissionAdapter adapter;
    public PermissionPopupHelper helper;
    public TextView titleView;
    public TextView subtitleView;
    public Button openButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      LinearLayout layout = new LinearLayout(getActivity());
      layout.setOrientation(LinearLayout.VERTICAL);
      titleView = new TextView(getActivity());
      titleView.setText(PermissionUtil.getTitle());
      subtitleView = new TextView(getActivity());
      subtitleView.setText(PermissionUtil.getSubtitle());
      RecyclerView list = new RecyclerView(getActivity());
      list.setLayoutManager(new LinearLayoutManager(getActivity()));
      models = PermissionUtil.getPermissions();
      adapter = new PermissionAdapter(models);
      // helper is read when a row is clicked, not when this listener is set, so creating it
      // further down is enough. The same holds for the button's listener.
      adapter.listener = new PermissionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(AutoPermission permission) {
          helper.startPermissionSetting(permission);
        }
      };
      list.setAdapter(adapter);
      openButton = new Button(getActivity());
      openButton.setText("一键开启");
      openButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          helper.startNextPermission(models);
        }
      });
      layout.addView(titleView);
      layout.addView(subtitleView);
      // Zero height with weight 1 lets the list take the space left between the texts and the
      // button.
      layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
      layout.addView(openButton);
      helper = new PermissionPopupHelper(adapter, this, new Runnable() {
        @Override
        public void run() {
          if (PermissionUtil.getCallback() != null) {
            PermissionUtil.getCallback().onGranted();
          }
          getActivity().finish();
        }
      });
      return layout;
    }

    @Override
    public void onResume() {
      super.onResume();
      // States are refreshed first, so the pending check works on what the settings page left
      // behind when the user comes back to the list.
      helper.refreshPermissionStates(models);
      helper.checkPendingPermission(models);
    }
  }
}
