/*
 * Settings screen for a live wallpaper that also runs the app's ads. Buttons open pickers for the
 * picture, shape and background, or small dialogs that store size, quantity and rain effect
 * through AppSettings. A banner ad fills the top slot; if it fails, the slot switches to a
 * StartApp native ad, whose listener saves the first result in nativeAdDetails for freeAppClick to
 * report clicks. RewardPreferences counters are raised or reset by ad callbacks and by back
 * presses, and onBackPressed uses them to pick which full-screen ad to request before the screen
 * closes.
 */
package com.midevex.shape;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppAd.AdMode;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class MyWallpaperSettings extends Activity {
	Button picButton, shapeButton, sizeButton, quantityButton,
			rainEffectButton, backgroundButton;
	TextView percentageText, quantityText;
	SeekBar sizeSeekBar, quantitySeekBar;
	InterstitialAd interstitialAd;
	/**
	 * Kept as a field so the anonymous listeners below can pass the activity to the preference
	 * helpers without writing MyWallpaperSettings.this.
	 */
	Context context = this;
	/**
	 * Compared by equality against the RewardG counter in onBackPressed: a back press that finds
	 * the counter at exactly 3 resets it to 0.
	 */
	int interstitialThreshold = 3;
	/**
	 * Compared by equality against the Reward counter in onBackPressed; at exactly 6, and only
	 * when no interstitial is loaded, a rewarded video is requested instead of a plain StartApp
	 * ad.
	 */
	int rewardThreshold = 6,unusedCount=3;
	/**
	 * Built once with the activity and reused by every non-rewarded back press.
	 */
	StartAppAd startAppAd = new StartAppAd(this);
	StartAppNativeAd nativeAd = new StartAppNativeAd(this);
	/**
	 * First native ad from the latest successful load; it stays null until one arrives, and
	 * freeAppClick does nothing while it is null.
	 */
	private NativeAdDetails nativeAdDetails = null;
	private ImageView adImageView = null;
	private TextView adTitleView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, which is why
		// this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Initialises StartApp before any StartApp ad in this activity is loaded.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.settings);
		StartAppAd.disableSplash();
		// Any exception while setting up the interstitial is swallowed here.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdFailedToLoad(int i) {

				}
			});
		} catch (Exception e) {
		}

		// Banner and fallback native-ad layout share one slot; each load callback shows one and
		// hides the other.
		final NativeExpressAdView view = findViewById(R.id.adView);
		final LinearLayout layout = findViewById(R.id.mm2);
        adImageView = findViewById(R.id.imgFreeApp);
        adTitleView = findViewById(R.id.txtFreeApp);
        // The placeholder text is set only if the layout contains this view.
        if(adTitleView!=null){
        	adTitleView.setText("Loading Native Ad...");
        }
		view.loadAd(new AdRequest.Builder().build());
		view.setAdListener(new AdListener() {

			// On banner failure the slot switches to the StartApp layout and one native ad is
			// requested with its image downloaded. The MitusSplash counter is raised by one for
			// each failure.
			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				view.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				nativeAd.loadAd(new NativeAdPreferences()
						.setAdsNumber(1)
						.setAutoBitmapDownload(true)
						.setPrimaryImageSize(6),
						nativeAdListener);
				RewardPreferences.setMitusSplash(context,
						RewardPreferences.getMitusSplash(context) + 1);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			// A successful banner restores the slot and resets the MitusSplash counter to 0.
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				view.setVisibility(View.VISIBLE);
				layout.setVisibility(View.GONE);
				RewardPreferences.setMitusSplash(context, 0);
			}


		});

		picButton = findViewById(R.id.Btn_Pic);
		shapeButton = findViewById(R.id.Btn_shape);
		sizeButton = findViewById(R.id.Btn_Size);
		quantityButton = findViewById(R.id.Btn_Quantity);
		rainEffectButton = findViewById(R.id.Btn_Rain_Effect);
		backgroundButton = findViewById(R.id.Btn_Background);

		picButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyWallpaperSettings.this,
						Photoselection.class);
				startActivity(i);
			}
		});

		shapeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyWallpaperSettings.this,
						Shapeselectionactivity.class);
				startActivity(i);
			}
		});

		sizeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(MyWallpaperSettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.speedpopup);

				percentageText = dialog
						.findViewById(R.id.txtPercentage);
				sizeSeekBar = dialog.findViewById(R.id.brightbar);
				// Size range is 0 to 500, so the label reads e.g. "120/500".
				sizeSeekBar.setMax(500);
				percentageText.setText(AppSettings.getTextSize(context) + "/"
						+ sizeSeekBar.getMax());
				sizeSeekBar.setProgress(AppSettings.getTextSize(context));
				sizeSeekBar
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
							// Starts from the bar's value, so a touch without dragging keeps it.
							private int progress = sizeSeekBar.getProgress();

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								// The label shows the raw bar value even where the stored value
								// differs: releasing at 50 displays "50/500" but saves 80.
								percentageText.setText(progress + "/"
										+ sizeSeekBar.getMax());
								// sizes of 80 or less are stored as 80
								if (progress <= 80)
									AppSettings
											.setTextSize(context,80);
								else
									AppSettings
											.setTextSize(context,progress);

							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
								this.progress = progress;
							}
						});
				dialog.setCancelable(true);
				dialog.show();
			}
		});

		quantityButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(MyWallpaperSettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.speedpopup);

				quantityText = dialog.findViewById(R.id.txtPercentage);
				TextView text = dialog.findViewById(R.id.textView1);
				// Reuses the size popup layout, so only its heading is changed to mark it as the
				// quantity dialog.
				text.setText("Set Quantity");
				quantitySeekBar = dialog.findViewById(R.id.brightbar);
				// Quantity range is 0 to 20.
				quantitySeekBar.setMax(20);
				quantityText.setText(AppSettings.getQuantity(context) + "/"
						+ quantitySeekBar.getMax());
				quantitySeekBar.setProgress(AppSettings.getQuantity(context));
				quantitySeekBar
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
							// Same start as the size dialog: a touch without dragging keeps it.
							private int progress = quantitySeekBar.getProgress();

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								// Releasing at 0 displays "0/20" while 1 is what gets saved.
								quantityText.setText(progress + "/"
										+ quantitySeekBar.getMax());
								// at least one item is always stored
								if (progress <= 0)
									AppSettings
											.setQuantity(context,1);
								else
									AppSettings
											.setQuantity(context,progress);

							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
								this.progress = progress;
							}
						});
				dialog.setCancelable(true);
				dialog.show();
			}
		});

		rainEffectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(MyWallpaperSettings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow()
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.effectselection);
				
				// Four effect cards, each with its own button; a card and its button both store
				// the same effect number, 1 to 4, and close the dialog.
				RelativeLayout effectLayout1 = dialog.findViewById(R.id.ree1);
				Button choseButton1 = dialog.findViewById(R.id.button1);
				
				RelativeLayout effectLayout2 = dialog.findViewById(R.id.ree2);
				Button choseButton2 = dialog.findViewById(R.id.button2);
				
				RelativeLayout effectLayout3 = dialog.findViewById(R.id.ree3);
				Button choseButton3 = dialog.findViewById(R.id.button3);
			
				RelativeLayout effectLayout4 = dialog.findViewById(R.id.ree4);
				Button choseButton4 = dialog.findViewById(R.id.button4);
				
				effectLayout1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 1);
						dialog.dismiss();
					}
				});
				
				choseButton1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 1);
						dialog.dismiss();
					}
				});
				
				effectLayout2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 2);
						dialog.dismiss();
					}
				});
				
				choseButton2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 2);
						dialog.dismiss();
					}
				});
				
				effectLayout3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 3);
						dialog.dismiss();
					}
				});
				
				choseButton3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 3);
						dialog.dismiss();
					}
				});
				
				effectLayout4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 4);
						dialog.dismiss();
					}
				});
				
				choseButton4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AppSettings.setRainEffect(context, 4);
						dialog.dismiss();
					}
				});
				// Cancelling the dialog leaves the stored effect unchanged, because only the eight
				// click listeners write it.
				dialog.setCancelable(true);
				dialog.show();
				
			}
		});

		backgroundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyWallpaperSettings.this,
						Backgroundselectactivity.class);
				startActivity(i);
			}
		});

	}

	/**
	 * With an interstitial loaded, every back press shows it. RewardG counts these presses: 0, 1
	 * and 2 are each raised by one, and the press that finds 3 resets it to 0. Otherwise StartApp
	 * is used, and the Reward counter picks between a rewarded video and a plain ad.
	 */
	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {
			if (RewardPreferences.getRewardG(context) == interstitialThreshold) {
				interstitialAd.show();
				RewardPreferences.setRewardG(context, 0);
			} else {
				interstitialAd.show();
				// Only presses that do not hit the threshold clear the MitusSplash counter.
				RewardPreferences.setMitusSplash(context, 0);
				RewardPreferences.setRewardG(context,
						RewardPreferences.getRewardG(context) + 1);
			}
		} else {
			if (RewardPreferences.getReward(context) == rewardThreshold) {
				// A fresh ad object for each rewarded request; it is final so the load listener
				// can show it.
				final StartAppAd rewardedAd = new StartAppAd(this);
				rewardedAd.setVideoListener(new VideoListener() {

					@Override
					public void onVideoCompleted() {
					}
				});
				// Reward is reset only once the video arrives; if loading fails, the counter stays
				// at 6 and the next eligible press asks for a video again.
				rewardedAd.loadAd(AdMode.REWARDED_VIDEO, new AdEventListener() {
					@Override
					public void onReceiveAd(Ad arg0) {
						rewardedAd.showAd();
						RewardPreferences.setReward(context, 0);
					}

					@Override
					public void onFailedToReceiveAd(Ad arg0) {

					}
				});
			} else
				startAppAd.loadAd(new AdEventListener() {
					// Reward advances only when a plain ad actually arrives, so failed loads do
					// not count; going from 5 to 6 makes the next eligible press take the rewarded
					// path.
					@Override
					public void onReceiveAd(Ad arg0) {
						startAppAd.showAd();
						RewardPreferences.setReward(context,
								RewardPreferences.getReward(context) + 1);
						RewardPreferences.setMitusSplash(context,
								RewardPreferences.getMitusSplash(context) + 1);
					}

					@Override
					public void onFailedToReceiveAd(Ad arg0) {
					}
				});
		}
		// The activity finishes right away whatever happens with the ads; the load callbacks above
		// fire later and show ads on their own.
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Receives the result of the native ad requested after a banner failure. It fills the fallback
	 * image and title views and keeps the ad for click reporting.
	 */
	AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if (adTitleView != null)
				adTitleView.setText("Error while loading Native Ad");
		}

		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
			// An empty result leaves nativeAdDetails unchanged, so nothing new is shown or
			// reported.
			if (ads.size() > 0) {
				nativeAdDetails = ads.get(0);
			}

			if (nativeAdDetails != null) {
				// The impression is reported as soon as the ad is held, even if the image or title
				// view is missing from the layout.
				nativeAdDetails.sendImpression(MyWallpaperSettings.this);
				if (adImageView != null && adTitleView != null) {
					adImageView.setEnabled(true);
					adTitleView.setEnabled(true);
					adImageView.setImageBitmap(nativeAdDetails.getImageBitmap());
					adTitleView.setText(nativeAdDetails.getTitle());
				}
			}
		}
	};

	/**
	 * Reports a click on the currently held native ad; it does nothing until one has been
	 * received.
	 */
	public void freeAppClick(View view) {
		if (nativeAdDetails != null)
			nativeAdDetails.sendClick(this);
	}
}
