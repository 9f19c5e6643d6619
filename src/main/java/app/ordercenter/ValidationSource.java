/*
 * Single check returning an OperationResult; BaseGoodsController implements it through
 * validateSelection.
 */
package app.ordercenter;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OperationResult;

/**
 * 通用验证提示
 *
 */
public interface ValidationSource {

    OperationResult validate();
}
