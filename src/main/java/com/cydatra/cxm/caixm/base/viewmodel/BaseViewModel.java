/*
 * Empty ViewModel subclass that AppEventViewModel extends as its common base.
 */
package com.cydatra.cxm.caixm.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
