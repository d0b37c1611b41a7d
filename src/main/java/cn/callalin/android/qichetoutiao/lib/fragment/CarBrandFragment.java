/*
 * Guide page for drivers, holding the chosen car brand and driving age. A picked brand comes back
 * through onActivityResult and is recorded as a stat at once; drivingAge is read when the next
 * button is pressed. Finishing saves all collected answers as the user config, starts a sync
 * thread and closes the guide.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.select.car.model.CarBrandInfo;

/**
 * Description:选择车品牌和驾龄的界面
 */
public class CarBrandFragment extends BaseFragment {
    private Button chooseCarButton;

    /**
     * Read by DrivingAgeNextListener; when still empty it is recorded as a one-value stat holding
     * an empty string.
     */
    String drivingAge = "";

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao__fragment_start2, null);
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.start2_radio_group);
        chooseCarButton = (Button) view.findViewById(R.id.start2_btn_choose_car);
        chooseCarButton.setOnClickListener(new ChooseCarClickListener(this));

        radioGroup.setOnCheckedChangeListener(new DrivingAgeCheckListener(this));
        view.findViewById(R.id.btn_next).setOnClickListener(new DrivingAgeNextListener(this));

        return view;
    }

    /**
     * The main screen is started before the config is saved and the guide is finished; both steps
     * need the host to be GuideActivity, as the cast shows.
     */
    final void openMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        GuideActivity guideActivity = (GuideActivity) getActivity();
        //保存数据
        saveUserConfig(guideActivity);
        Logger.debug("Nalo",guideActivity.getStatJson().toString());
        guideActivity.finish();
    }

    private void saveUserConfig(GuideActivity guideActivity) {
        ConfigEntity configEntity = new ConfigEntity();
        configEntity.setConfigGroup("user");
        // The config is a snapshot of statJson at this moment, so stats added afterwards are not
        // in it.
        configEntity.setConfig(guideActivity.getStatJson().toString());
        configEntity.setUpdateTime(System.currentTimeMillis());
        CacheManager.getInstance().saveConfig(configEntity);
        new Thread(new CarBrandConfigSyncTask(this, configEntity)).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 77, RESULT_OK and non-null data is handled; any other
        // result leaves the button unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 77 && data != null) {
            CarBrandInfo selectedCarBrand = (CarBrandInfo) data.getSerializableExtra("__select_car_brand__");
            if (selectedCarBrand != null) {
                Logger.debug("Nalo", selectedCarBrand.getName() + "," + selectedCarBrand.getSerialId());
                chooseCarButton.setText(selectedCarBrand.getName());
                chooseCarButton.setBackgroundResource(R.drawable.toutiao__bg_start_circle_checked);
                chooseCarButton.setTextColor(getResources().getColor(R.color.start_page_text_checked));

                GuideActivity guideActivity = (GuideActivity) getActivity();
                // Serial id and name are joined by a dash, for example serial id 12 and name "A"
                // give "12-A"; a single value under this key is stored as a plain string.
                guideActivity.addStat("carSerialId", selectedCarBrand.getSerialId() + "-" + selectedCarBrand.getName());
            }
        }
    }
}
