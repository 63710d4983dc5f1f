// Stand-in for the maker SDK's DebrisCollectionBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class DebrisCollectionBean extends BaseDialogAdBean {
}
