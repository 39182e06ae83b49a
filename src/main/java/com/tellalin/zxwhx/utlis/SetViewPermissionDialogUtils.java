/*
 * Shows the server's refusal message in a dialog with one button. Each public method, whatever
 * screen calls it, only passes the answer on to the same dialog builder.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.view.View;

import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentDetailsBean;
import com.tellalin.zxwhx.entity.offer.OfferBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;

/**
 * Tells the user why the server refused to show something (a contact or an offer needs the
 * matching membership): the server's message in a dialog.
 */
public class SetViewPermissionDialogUtils {

    private final Activity activity;

    public SetViewPermissionDialogUtils(Activity activity) {
        this.activity = activity;
    }

    public void setSupplyDemandDetailsContactInformation(SupplyDemandDetailsBean.DataBean entity, BaseBean bean) {
        showRefusal(bean);
    }

    public void setEquipmentDetailsContactInformation(EquipmentDetailsBean.DataBean entity, BaseBean bean) {
        showRefusal(bean);
    }

    public void setOfferViewPermissionDialog(BaseBean bean, OfferBean offerBean) {
        showRefusal(bean);
    }

    /**
     * The cancel button is hidden, which leaves the confirm button; it just dismisses the dialog.
     */
    private void showRefusal(BaseBean bean) {
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("温馨提示");
        // The text comes straight from the answer's message, so bean must not be null here.
        dialog.setContentTxt(bean.getMessage());
        dialog.setCure(View.GONE);
        dialog.setYesTxt("知道了");
        dialog.setOnSureButtonClickListener(owner -> owner.dismiss());
        dialog.show();
    }

    public void setAuxiliaryDetailsContactInformation(AuxiliaryDetailsBean.DataBean entity, BaseBean bean) {
        showRefusal(bean);
    }
}
