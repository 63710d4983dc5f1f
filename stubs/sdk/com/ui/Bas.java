// Stand-in for the maker ad SDK's Bas (an ad-load callback handle the app only passes along).
package com.ui;

public class Bas {
}
