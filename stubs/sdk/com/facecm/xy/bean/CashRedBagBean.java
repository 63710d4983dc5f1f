// Stand-in for the maker SDK's CashRedBagBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class CashRedBagBean extends BaseDialogAdBean {
}
