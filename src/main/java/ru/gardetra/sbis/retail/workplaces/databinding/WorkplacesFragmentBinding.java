/*
 * Binds the workplaces screen layout. bind looks up the list, the progress bar and the add-device
 * button under a given root and returns them together with the root as a FrameLayout. The binding
 * holds no other state, so it is made once per inflated view and read by whoever owns that view.
 */
package ru.gardetra.sbis.retail.workplaces.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.mvp.view.SbisListView;
import ru.gardetra.sbis.retail.workplaces.R;

/**
 * Its fields are final and non-null, because a binding is only returned when all three child views
 * were found.
 */
public final class WorkplacesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SbisListView workplacesListView;

  @NonNull
  public final ProgressBar workplacesProgressBar;

  @NonNull
  public final Button workplacesAddDeviceBtn;

  private WorkplacesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SbisListView workplacesListView, @NonNull ProgressBar workplacesProgressBar,
      @NonNull Button workplacesAddDeviceBtn) {
    this.rootView = rootView;
    this.workplacesListView = workplacesListView;
    this.workplacesProgressBar = workplacesProgressBar;
    this.workplacesAddDeviceBtn = workplacesAddDeviceBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkplacesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.workplaces_list_view;
      SbisListView workplacesListView = ViewBindings.findChildViewById(rootView, id);
      if (workplacesListView == null) {
        break missingId;
      }

      id = R.id.workplaces_progress_bar;
      ProgressBar workplacesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (workplacesProgressBar == null) {
        break missingId;
      }

      id = R.id.workplaces_add_device_btn;
      Button workplacesAddDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (workplacesAddDeviceBtn == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new WorkplacesFragmentBinding((FrameLayout) rootView, workplacesListView,
          workplacesProgressBar, workplacesAddDeviceBtn);
    }
    // The resource name of the missing id goes into the message of the NullPointerException thrown
    // for any absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
