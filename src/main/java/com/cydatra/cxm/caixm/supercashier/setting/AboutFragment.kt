/*
 * Shows the settings About screen, where two text views each open a PrivacyContentDialog on the
 * hosting activity with a fixed title and a page address, and the left action goes back one step
 * in the navigation graph.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.cydatra.cxm.caixm.activity.privacy.PrivacyContentDialog
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.databinding.SettingAboutFragmentLayoutBinding

class AboutFragment: BaseFrag<SettingAboutFragmentLayoutBinding>() {
    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this@AboutFragment).navigateUp()
    }

    companion object{
        /**
         * Builds the dialog on the fragment's activity and shows it there; requireActivity throws
         * IllegalStateException when the fragment is not attached, so this must only run while it
         * is, as from the click listeners below.
         */
        private fun showUserAgreement(aboutFrag: AboutFragment,view: View){
            val fragAct =
                aboutFrag.requireActivity()
            val mAgreeActionDialog =
                PrivacyContentDialog(
                    "用户协议及隐私政策",
                    "https://www.shop-app.example/user-agreement.html?app=shopapp",
                    fragAct, null
                )
            mAgreeActionDialog.showInActivity(
                aboutFrag.requireActivity())
        }

        /**
         * Same steps as showUserAgreement, differing only in the page address handed to the
         * dialog.
         */
        private fun showPrivacyAgreement(aboutFrag: AboutFragment,view: View){
            val fragAct =
                aboutFrag.requireActivity()
            val mAgreeActionDialog =
                PrivacyContentDialog(
                    "用户协议及隐私政策",
                    "https://www.shop-app.example/privacy-agreement.html?app=shopapp",
                    fragAct, null
                )
            mAgreeActionDialog.showInActivity(
                aboutFrag.requireActivity())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // tvPrivacyText1 opens the privacy page and tvPrivacyText2 the user agreement page, each
        // through the companion helpers.
        binding.tvPrivacyText1.setOnClickListener {
            showPrivacyAgreement(this,it)
        }
        binding.tvPrivacyText2.setOnClickListener {
            showUserAgreement(this,it)
        }
    }

    override fun onInitData() {}
}
