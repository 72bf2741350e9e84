/*
 * A view that runs the charging overlay's staged entry and exit animations over a data-bound
 * layout. The overlay service creates it with a background index and a battery view model; it
 * keeps the root visible and hides only the parts. Constructors used from XML hide the whole root
 * and use index -1, which makes hide collapse the root to GONE at the end. show fades in the black
 * backdrop, zooms in the battery and slides in the top and bottom panels, then lands the charge
 * icon. It then lands temperature, percent and status 100 ms apart. hide runs these steps in
 * reverse and then notifies the OverlayListener.
 */
package com.melrovio.safechagring.view.layout;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.melrovio.safechagring.R;

import unnamed.BatteryInfoViewModel;
import unnamed.LayoutProtectBinding;
import unnamed.OverlayListener;
import unnamed.ShowCallback;
import unnamed.Tween;
import unnamed.TweenBuilder;
import unnamed.TweenType;

public class ProtectLayout extends RelativeLayout {
	private LayoutProtectBinding binding;
	private OverlayListener overlayListener;
	private Animation batteryAnimation;
	/**
	 * Read by isShowing. It is set at the very start of show and cleared at the very start of
	 * hide, so it does not track animation progress.
	 */
	private boolean shown = false;

	public ProtectLayout(Context context) {
		super(context);
		initBinding();
		binding.getRoot().setVisibility(INVISIBLE);
		// Index -1 marks a preview made from XML; hide checks it to set the root GONE.
		binding.setIconIndex(-1);
	}

	public ProtectLayout(Context context, int resPos, BatteryInfoViewModel viewModel) {
		super(context);
		initBinding();
		// The parts start hidden so show can reveal them one by one; the root stays visible here.
		binding.blackLayout.setVisibility(INVISIBLE);
		binding.chargeIcon.setVisibility(INVISIBLE);
		binding.batteryBackground.setVisibility(INVISIBLE);
		binding.upLayout.setVisibility(INVISIBLE);
		binding.downLayout.setVisibility(INVISIBLE);
		binding.batteryPercentLayout.setVisibility(INVISIBLE);
		binding.batteryStatusLayout.setVisibility(INVISIBLE);
		binding.batteryTemperatureLayout.setVisibility(INVISIBLE);
		binding.setIconIndex(resPos);
		binding.setViewModel(viewModel);
	}

	public ProtectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBinding();
		binding.getRoot().setVisibility(INVISIBLE);
		binding.setIconIndex(-1);
	}

	public ProtectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initBinding();
		binding.getRoot().setVisibility(INVISIBLE);
		binding.setIconIndex(-1);
	}

	private void initBinding() {
    // Inflated without a parent and added with match_parent, so the binding's root fills this
    // layout.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_protect, null, false);
		addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void show(final ShowCallback callback, final OverlayListener listener) {
		// Kept so that the end of hide can call dismissOverlay on it.
		this.overlayListener = listener;
		shown = true;
		TweenBuilder.create(TweenType.FadeIn)
				.duration(500)
				.listener(new Tween.Listener() {
					@Override
					public void onAnimationStart(Tween tween) {
						binding.getRoot().setVisibility(VISIBLE);
						binding.blackLayout.setVisibility(VISIBLE);
						binding.chargeIcon.setVisibility(INVISIBLE);
						binding.batteryBackground.setVisibility(INVISIBLE);
						binding.upLayout.setVisibility(INVISIBLE);
						binding.downLayout.setVisibility(INVISIBLE);
						binding.batteryPercentLayout.setVisibility(INVISIBLE);
						binding.batteryStatusLayout.setVisibility(INVISIBLE);
						binding.batteryTemperatureLayout.setVisibility(INVISIBLE);
					}

					@Override
					public void onAnimationEnd(Tween tween) {
						// The background zoom and the top and bottom slides start together, 500 ms
						// each. Only the zoom's end moves on to the charge icon.
						TweenBuilder.create(TweenType.ZoomIn).duration(500).listener(new Tween.Listener() {
							@Override
							public void onAnimationStart(Tween tween) {
								binding.batteryBackground.setVisibility(VISIBLE);
								binding.upLayout.setVisibility(VISIBLE);
								binding.downLayout.setVisibility(VISIBLE);
							}

							@Override
							public void onAnimationEnd(Tween tween) {
								TweenBuilder.create(TweenType.Landing).duration(500).listener(new Tween.Listener() {
									@Override
									public void onAnimationStart(Tween tween) {
										binding.chargeIcon.setVisibility(VISIBLE);
									}

									@Override
									public void onAnimationEnd(Tween tween) {
										// Temperature lands at once, percent after 100 ms and
										// status after 200 ms, giving a staggered drop.
										binding.batteryTemperatureLayout.setVisibility(VISIBLE);
										TweenBuilder.create(TweenType.Landing).duration(500).into(binding.batteryTemperatureLayout);

										// A Handler made here posts to this thread's looper. Both
										// delays count from the same moment.
										final Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												binding.batteryPercentLayout.setVisibility(VISIBLE);
												TweenBuilder.create(TweenType.Landing).duration(500).into(binding.batteryPercentLayout);
											}
										}, 100);

										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												binding.batteryStatusLayout.setVisibility(VISIBLE);
												TweenBuilder.create(TweenType.Landing)
														.duration(500)
														.listener(new Tween.Listener() {
															@Override
															public void onAnimationStart(Tween tween) {

															}

															@Override
															public void onAnimationEnd(Tween tween) {
																// The ShowCallback fires after the status landing, the
																// last step.
																if (callback != null) {
																	// With these durations onShown comes about 2.2 s
																	// after show: 500 ms fade, 500 ms zoom, 500 ms icon,
																	// 200 ms delay and 500 ms status.
																	callback.onShown();
																}
															}

															@Override
															public void onAnimationCancel(Tween tween) {

															}
														})
														.into(binding.batteryStatusLayout);
											}
										}, 200);
									}

									@Override
									public void onAnimationCancel(Tween tween) {

									}
								}).into(binding.chargeIcon);
							}

							@Override
							public void onAnimationCancel(Tween tween) {

							}
						}).into(binding.batteryBackground);
						TweenBuilder.create(TweenType.FadeInDown).duration(500).into(binding.upLayout);
						TweenBuilder.create(TweenType.FadeInUp).duration(500).into(binding.downLayout);
					}

					@Override
					public void onAnimationCancel(Tween tween) {

					}
				}).into(binding.blackLayout);
	}

	public boolean isShowing() {
		return shown;
	}

	public void hide() {
		shown = false;
		// The exit order mirrors show: status leaves at once, percent at 100 ms, and temperature
		// and charge icon together at 200 ms.
		TweenBuilder.create(TweenType.TakingOff).duration(500).into(binding.batteryStatusLayout);
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				binding.batteryPercentLayout.setVisibility(VISIBLE);
				TweenBuilder.create(TweenType.TakingOff).duration(500).into(binding.batteryPercentLayout);
			}
		}, 100);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				binding.batteryTemperatureLayout.setVisibility(VISIBLE);
				TweenBuilder.create(TweenType.TakingOff).duration(500).into(binding.batteryTemperatureLayout);
				TweenBuilder.create(TweenType.TakingOff)
						.duration(500)
						.listener(new Tween.Listener() {
							@Override
							public void onAnimationStart(Tween tween) {

							}

							@Override
							public void onAnimationEnd(Tween tween) {
								// Once the icon has left, the battery zooms out and both panels
								// slide away together. Only the bottom panel's end moves on to the
								// backdrop fade.
								TweenBuilder.create(TweenType.ZoomOut).duration(500).into(binding.batteryBackground);
								TweenBuilder.create(TweenType.FadeOutUp).duration(500).into(binding.upLayout);
								TweenBuilder.create(TweenType.FadeOutDown)
										.duration(500)
										.listener(new Tween.Listener() {
											@Override
											public void onAnimationStart(Tween tween) {

											}

											@Override
											public void onAnimationEnd(Tween tween) {
												TweenBuilder.create(TweenType.FadeOut).duration(500).listener(new Tween.Listener() {
													@Override
													public void onAnimationStart(Tween tween) {

													}

													@Override
													public void onAnimationEnd(Tween tween) {
														// Only the XML preview, marked by index -1,
														// collapses to GONE. The overlay's root stays,
														// because the service removes the whole window
														// through dismissOverlay.
														if (binding.getIconIndex() == -1)
															binding.getRoot().setVisibility(GONE);
														// With these durations this runs about 1.7 s after
														// hide: 200 ms delay, 500 ms icon, 500 ms panels and
														// 500 ms backdrop.
														if (overlayListener != null)
															overlayListener.dismissOverlay();
													}

													@Override
													public void onAnimationCancel(Tween tween) {

													}
												}).into(binding.blackLayout);
											}

											@Override
											public void onAnimationCancel(Tween tween) {

											}
										})
										.into(binding.downLayout);
							}

							@Override
							public void onAnimationCancel(Tween tween) {

							}
						})
						.into(binding.chargeIcon);

			}
		}, 200);
	}

  public void startBatteryAnimation() {
    // Compares against the "level%" text the battery receivers build, so a full battery shows a
    // still icon.
    if (!binding.getViewModel().getPercent().equals("100%")) {
      batteryAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_battery);
      binding.chargeIcon.startAnimation(batteryAnimation);
    }
  }

  public void stopBatteryAnimation() {
    // batteryAnimation is set only by startBatteryAnimation, so without an earlier start there is
    // nothing to clear.
    if (batteryAnimation != null) {
      binding.chargeIcon.clearAnimation();
    }
  }

  public void setBindingData(BatteryInfoViewModel data) {
    // The XML constructors set no view model, so the preview gets one here from
    // ChooseScreenActivity.
    binding.setViewModel(data);
  }
}
