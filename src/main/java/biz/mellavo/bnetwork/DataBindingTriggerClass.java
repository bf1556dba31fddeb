package biz.mellavo.bnetwork;

import androidx.databinding.BindingBuildInfo;

/**
 * @hide
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
