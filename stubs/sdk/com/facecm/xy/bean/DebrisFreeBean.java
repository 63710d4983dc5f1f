// Stand-in for the maker SDK's DebrisFreeBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class DebrisFreeBean extends BaseDialogAdBean {
}
