package com.lorvinix.basics.utils;

import f3.b_2;

public interface CommPopupListener extends b_2 {
    @Override//确认
    void onConfirm() ;
    void onCancel();//取消
}
