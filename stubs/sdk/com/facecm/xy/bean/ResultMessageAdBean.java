// Stand-in for the maker SDK's ResultMessageAdBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class ResultMessageAdBean extends BaseDialogAdBean {
}
