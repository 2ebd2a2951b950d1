/*
 * Fragment that shows a list of recovered audio entries once two grants are in place: notification
 * listener access and exemption from battery optimizations. Until then, the permission layout and
 * its buttons stay visible. onResume hides each part as its grant appears and, when both are
 * present, starts del_imageasyntask to fill the static recyclerView and w_array. A local broadcast
 * with action "MsgR" reaches refreshReceiver, which is registered when the views are first built
 * and unregistered in onDestroy. resetRecoveryWork toggles the recovery component and queues fresh
 * MyWorker jobs.
 */
package com.synevo.videorecovery.Fragment;

import app.callbacks.CallbackAdapter;

import app.recovery.ui.ReceiverAdapter;

import app.listeners.EnableClickListener;
import app.listeners.GrantClickListener;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.synevo.videorecovery.Class.Deldata.Audio_list;
import com.synevo.videorecovery.Class.Deldata.Model;
import com.synevo.videorecovery.Class.Deldata.MyWorker;
import com.synevo.videorecovery.Class.Deldata.WhatsAppRecovery;
import com.synevo.videorecovery.Class.Deldata.del_imageasyntask;
import com.synevo.videorecovery.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.handlers.BatteryOptimizationClickListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Audio_Frag extends Fragment {
   /**
    * Static, so every instance shares it and it outlives any single fragment. It is passed to
    * del_imageasyntask on each qualifying resume.
    */
   public static ArrayList<Model> w_array = new ArrayList<>();
   /**
    * Static and reassigned on each fresh inflate, so it refers to the list of the most recently
    * built instance.
    */
   public static RecyclerView recyclerView;
   public final int requestCode = 1002;
   /**
    * Read from the "mysel" argument and passed both to Audio_list.allgoneprivate and to the task.
    */
   public String selection;
   public boolean created = false;
   public SwipeRefreshLayout swipeRefresh;
   public LottieAnimationView animationView;
   public View rootView;
   public Button grantButton;
   public Button enableButton, enableBackgroundButton;
   public TextView img_datanot;
   public LinearLayout permissionLayout;
   /**
    * Built once in the constructor, so the same receiver object registered in onCreateView is the
    * one unregistered in onDestroy.
    */
   public final ReceiverAdapter refreshReceiver;

   public static void resetRecoveryWork(Audio_Frag fragment, Context context) {
      PackageManager packageManager = context.getPackageManager();
      // Disable, then re-enable the WhatsAppRecovery component
      packageManager.setComponentEnabledSetting(new ComponentName(context, WhatsAppRecovery.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
      packageManager.setComponentEnabledSetting(new ComponentName(context, WhatsAppRecovery.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      // Cancels every WorkManager job of the app, not only MyWorker ones. It then queues one
      // immediate MyWorker run and one periodic run at the fifteen-minute minimum interval.
      // requireActivity throws if the fragment is not attached.
      WorkManager.getInstance(fragment.requireActivity()).cancelAllWork();
      WorkManager workManager = WorkManager.getInstance(context);
      workManager.enqueue(OneTimeWorkRequest.from(MyWorker.class));
      workManager.enqueue(new PeriodicWorkRequest.Builder(MyWorker.class, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build());
   }

   public Audio_Frag() {
      super();
      refreshReceiver = new ReceiverAdapter(this, 1);
   }
   /**
    * Stores only param1 and param2. onCreate reads "mysel" for selection, so a fragment built here
    * ends up with a null selection.
    */
   public static Audio_Frag newInstance(String param1, String param2) {
      Audio_Frag fragment = new Audio_Frag();
      Bundle args = new Bundle();
      args.putString("param1", param1);
      args.putString("param2", param2);
      fragment.setArguments(args);
      return fragment;
   }
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         // getInt returns 0 when "myInt" is absent.
         int mInt = getArguments().getInt("myInt");
         selection = getArguments().getString("mysel");
         Audio_list.allgoneprivate(selection, "delpath");
         String mParam1 = getArguments().getString("param1");
         String mParam2 = getArguments().getString("param2");
      }
      // Not retained: a configuration change makes a new instance, whose views belong to the new
      // activity.
      setRetainInstance(false);
   }
   @SuppressLint("MissingInflatedId")
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate only once per instance. On later calls rootView is detached from its old parent
      // first, because a view that still has a parent cannot be added to a new container.
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.fragment_audio, container, false);
         recyclerView = rootView.findViewById(R.id.images_frg_recycler_view);
         Context context = getContext();
         LinearLayout noti_lay = rootView.findViewById(R.id.notify_lay);
         permissionLayout = rootView.findViewById(R.id.permission_lay);
         LinearLayout background_lay = rootView.findViewById(R.id.background_lay);
         grantButton = rootView.findViewById(R.id.grant_button);
         enableButton = rootView.findViewById(R.id.enable_button);
         enableBackgroundButton = rootView.findViewById(R.id.enable_button1);
         img_datanot = rootView.findViewById(R.id.datanot);
         enableButton.setOnClickListener(new EnableClickListener(this, context));
         enableBackgroundButton.setOnClickListener(new BatteryOptimizationClickListener(this, context));
         grantButton.setOnClickListener(new GrantClickListener(this, context));
         swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout_img);
         animationView = rootView.findViewById(R.id.anim_view);
         // Reached only on the first inflate, which pairs this one registration with the single
         // unregistration in onDestroy.
         LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("MsgR"));
         swipeRefresh.setOnRefreshListener(new CallbackAdapter(this, 8));
      } else {
         onDestroyView();
      }
      return rootView;
   }
   @Override
   public void onDestroy() {
      super.onDestroy();
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
   }
   @Override
   public void onDestroyView() {
      // rootView is not cleared, so the same view tree and its listeners are reused the next time
      // onCreateView runs.
      if (rootView.getParent() != null) {
         ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
      super.onDestroyView();
   }
   @Override
   public void onDetach() {
      super.onDetach();
   }
   @Override
   public void onPause() {
      super.onPause();
   }
   @SuppressLint("BatteryLife")
   @Override
   public void onResume() {
      super.onResume();
      Context context = getContext();
      // The setting holds a colon-separated list of listener component names, so a substring match
      // on the package name tests whether access is granted.
      String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
      // When both the listener and the battery exemption are granted, the block below starts the
      // del_imageasyntask.
      if (enabledListeners != null && enabledListeners.contains(context.getPackageName())) {
         enableButton.setVisibility(View.GONE);
         PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
         if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
            permissionLayout.setVisibility(View.GONE);
            enableBackgroundButton.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
         }

      }
      // Each grant is handled on its own. With only the listener granted, enableButton is hidden
      // but the permission layout stays. With only the exemption granted, the background button is
      // hidden. With both, the layout is hidden, the list is shown and the task starts.
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
         enableBackgroundButton.setVisibility(View.GONE);
         String enableText = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
         if (enableText != null && enableText.contains(context.getPackageName())) {
            permissionLayout.setVisibility(View.GONE);
            enableButton.setVisibility(View.GONE);
            enableBackgroundButton.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            // Starts a new task on every resume that meets both conditions, for example each
            // return from a settings screen.
            new del_imageasyntask(getActivity(), img_datanot, animationView, selection, recyclerView, swipeRefresh, w_array).execute();
         }

      }
   }
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Sets Audio_list.isFragmentLoaded only once a view exists and the fragment becomes visible;
      // nothing here resets it to false.
      if (this.getView() != null) {
         if (isVisibleToUser) {
            Audio_list.isFragmentLoaded = true;
         }
      }
   }
}
