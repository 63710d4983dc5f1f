// Stand-in for the maker SDK's GiftDialogAdBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class GiftDialogAdBean extends BaseDialogAdBean {
}
