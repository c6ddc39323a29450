/*
 * Empty Fragment subclass that adds no behaviour; fragments extending it act exactly like a plain
 * Fragment.
 */
package com.evnevel.common.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
