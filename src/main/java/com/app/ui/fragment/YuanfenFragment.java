/*
 * Shows two switchable child pages in one container, an image tab page and a video page, and
 * decides whether to show a sign icon from config flags and server replies. onCreateView inflates
 * the root once and reuses it, and initView then wires the two tab labels and adds the image page
 * if no child is current. showVoiceBeanPay reads the config flags and may call isHaveAgency, whose
 * reply in onSuccess can chain to isHaveService before an icon is chosen. onResume runs the check
 * again when the application's recheck flag is 1, then clears that flag.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.a.RequestApi;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.IsHaveAgencyResponse;
import com.app.model.response.IsHaveServiceResponse;
import com.app.ui.activity.HomeActivity;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.e.RequestCallback;

public class YuanfenFragment extends MyFragment implements View.OnClickListener, RequestCallback {

    private TextView tv_yuanfen_image;
    private TextView tv_yuanfen_video;
    /**
     * Set in onCreate; the icon click handlers call showWebViewDialogActivity2 on it, so this
     * fragment must be hosted by a HomeActivity or the cast fails.
     */
    private HomeActivity mContext;
    private View rootView;

    private VideoModuleFragment fragmentVideo;
    private YuanFenNewUiTabFragment fragmentYuanfen;

    private FragmentManager mFragmentManager;
    /**
     * The child currently shown in frame_yuanfen_content; it is null until initView adds the first
     * child, and switchFragment hides it before showing another.
     */
    private Fragment mContent;
    private ImageView imSignIcon;
    /**
     * These three fields cache the config values read in showVoiceBeanPay, so the later
     * asynchronous onSuccess and the icon click handler see the same values; 1 means on and any
     * other value counts as off.
     */
    private int isLotSign;
    private int isLotTelephoneBill;
    private int isLotEntrance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (HomeActivity) getActivity();
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {

    }


    /**
     * The body is empty and super is not called, so visibility hints are ignored by this fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // rootView outlives view destruction, so later calls reuse the same inflated tree
            // instead of inflating again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.yuanfen_fragment_layout, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the first attempt throws, inflation is tried once more; an exception here is not
            // caught.
            rootView = inflater.inflate(R.layout.yuanfen_fragment_layout, container, false);
        }
        // A reused root may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation; only the first adds a tab.
        initView(rootView);
        return rootView;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    @Override
    protected boolean isTrace() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recheck flag lets other code ask for the icon check to run again on the next resume;
        // resetting it to 0 makes that a one-time request.
        if (YYApplication.getInstance().getYuanfenRecheck() == 1) {
            showVoiceBeanPay();
            YYApplication.getInstance().setYuanfenRecheck(0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    private void initView(View view) {
        tv_yuanfen_image = view.findViewById(R.id.tv_yuanfen_image);
        tv_yuanfen_video = view.findViewById(R.id.tv_yuanfen_video);

        /**
         * 监听
         */
        tv_yuanfen_image.setOnClickListener(this);
        tv_yuanfen_video.setOnClickListener(this);
        mFragmentManager = getFragmentManager();
        // This guard means the image page is added only once; on later view creations mContent is
        // already set and the existing child is kept.
        if (mContent == null) {
            topTitleState(1);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            if (fragmentYuanfen == null) {
                fragmentYuanfen = new YuanFenNewUiTabFragment();
            }
            fragmentTransaction.add(R.id.frame_yuanfen_content, fragmentYuanfen).commit();
            mContent = fragmentYuanfen;
        }
        imSignIcon = view.findViewById(R.id.im_yuanfen_sign_icon);
        // Runs on every view creation, so the icon state is recomputed each time the view is
        // built.
        showVoiceBeanPay();
    }

    private void showVoiceBeanPay() {//是否展示语音豆图标

        GetConfigInfoResponse getConfigResponse = YYApplication.getInstance().getConfigInfo();
        // If the config or its OtherCfg is null, nothing changes: the flags keep their earlier
        // values and the icon keeps its current visibility.
        if (getConfigResponse != null) {
            OtherCfg otherCfg = getConfigResponse.getOtherCfg();
            if (otherCfg != null) {
                isLotSign = otherCfg.getIsLotSign();//是否开启语音豆复购
                isLotTelephoneBill = otherCfg.getIsLotTelephoneBill();//是否开启话费订购
                isLotEntrance = otherCfg.getIsLotEntrance();
                // For example, isLotSign 0 and isLotTelephoneBill 0 hide the icon without any
                // request, and either flag at 1 starts the agency query.
                if (isLotSign == 1 || isLotTelephoneBill == 1) {
                    RequestApi.getInstance().isHaveAgency(IsHaveAgencyResponse.class, this);//是否存在并且代理商存活
                } else {
                    // 不展示语音豆图标
                    imSignIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_yuanfen_image == id) {
            topTitleState(1);

            if (fragmentYuanfen == null) {
                fragmentYuanfen = new YuanFenNewUiTabFragment();
            }
            switchFragment(fragmentYuanfen);

        } else if (id == R.id.tv_yuanfen_video) {
            com.wbtech.ums.a_2.a(mContext, "short_title_click");
            topTitleState(2);
            if (fragmentVideo == null) {
                fragmentVideo = new VideoModuleFragment();
            }
            switchFragment(fragmentVideo);
        }
    }

    /**
     * mContent must be non-null here, which initView ensures before any click can arrive; asking
     * for the child that is already current does nothing.
     */
    public void switchFragment(Fragment to) {
        if (mContent != to) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // A child that has not been added yet is added, and one that is already added is only
            // shown, so each child is added to the container at most once and keeps its state
            // while hidden.
            if (!to.isAdded()) {
                fragmentTransaction.hide(mContent).add(R.id.frame_yuanfen_content, to).commit();
            } else {
                fragmentTransaction.hide(mContent).show(to).commit();
            }
            mContent = to;
        }
    }

    /**
     * State 1 highlights the image label and 2 highlights the video label; any other value is
     * treated the same as 1.
     */
    private void topTitleState(int state) {
        if (1 == state) {
            tv_yuanfen_image.setTextColor(getResources().getColor(R.color.color_f25e3d));
            tv_yuanfen_video.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (2 == state) {
            tv_yuanfen_image.setTextColor(getResources().getColor(R.color.color_999999));
            tv_yuanfen_video.setTextColor(getResources().getColor(R.color.color_f25e3d));
        } else {
            tv_yuanfen_image.setTextColor(getResources().getColor(R.color.color_f25e3d));
            tv_yuanfen_video.setTextColor(getResources().getColor(R.color.color_999999));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        // Outcomes: status 1 with isLotTelephoneBill 1 queries isHaveService; status 1 otherwise
        // hides the icon; any other status shows the unsigned icon if isLotSign is 1, else hides
        // it. For example, isLotSign 1, isLotTelephoneBill 0 and status 1 hide the icon.
        if ("/pay/isHaveAgency".equals(url)) {//查询是否存在并且是否存活的代理商
            if (object instanceof IsHaveAgencyResponse) {
                if (((IsHaveAgencyResponse) object).getStatus() == 1) {// 1:代理商存活
                    // 是否存在代理商接口
                    if (isLotTelephoneBill == 1) {
                        RequestApi.getInstance().isHaveService(IsHaveServiceResponse.class, this);//查询是否存在该业务
                    } else {
                        // 不展示语音豆图标
                        imSignIcon.setVisibility(View.GONE);
                    }
                } else {
                    // 代理商不存在
                    if (isLotSign == 1) {
                        // 没代理商但是开启了签约接口的话，则展示语音豆图标
                        showUnsignedIcon();
                    } else {
                        // 不展示语音豆图标
                        imSignIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("/pay/isHaveService".equals(url)) {

            if (object instanceof IsHaveServiceResponse) {
                // Status 1 hides the icon; any other status shows the signed-unpaid icon, which is
                // only reached when isLotTelephoneBill was 1.
                if (((IsHaveServiceResponse) object).getStatus() == 1) {
                    // 已经订购该业务，则不展示语音豆图标
                    imSignIcon.setVisibility(View.GONE);
                } else {
                    showSignedUnpaidIcon();
                }
            }
        }
    }


    /**
     * Failures are ignored, so after a failed request the icon keeps whatever state it had.
     */
    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {

    }

    /**
     * A new click listener replaces any earlier one, so the icon always opens the page matching
     * its latest drawable.
     */
    private void showUnsignedIcon() {
        // 展示未签约标识图标
        imSignIcon.setBackgroundResource(R.drawable.yuanfen_unsign_icon);
        imSignIcon.setVisibility(View.VISIBLE);
        imSignIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.wbtech.ums.a_2.a(getActivity(), "ubt_yuanfen_package_icon");
                mContext.showWebViewDialogActivity2(
                        "/pay/getPaySigningPop.gy",
                        "语音豆复购", "webview_flag_yuanfen"
                );
            }
        });
    }

    private void showSignedUnpaidIcon() {
        // 展示签约未付费图标
        imSignIcon.setBackgroundResource(R.drawable.yuanfen_sign_icon);
        imSignIcon.setVisibility(View.VISIBLE);
        imSignIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLotEntrance is read when the icon is clicked, so it reflects the most recent
                // showVoiceBeanPay call; both branches pass the same event string and differ only
                // in the page path.
                if (isLotEntrance == 1) {
                    com.wbtech.ums.a_2.a(getActivity(), "ubt_phone_fee_icon");
                    mContext.showWebViewDialogActivity2(
                            "/pay/getNofeeMessage.gy",
                            "语音豆复购",
                            "webview_flag_yuanfen"
                    );
                } else {
                    com.wbtech.ums.a_2.a(getActivity(), "ubt_phone_fee_icon");
                    mContext.showWebViewDialogActivity2(
                            "/pay/getPayGuide.gy",
                            "语音豆复购",
                            "webview_flag_yuanfen"
                    );
                }
            }
        });
    }


}
