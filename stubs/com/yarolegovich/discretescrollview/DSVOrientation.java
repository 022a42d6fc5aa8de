// Stand-in for DiscreteScrollView's DSVOrientation (com.yarolegovich:discrete-scrollview, served by no registry).
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
