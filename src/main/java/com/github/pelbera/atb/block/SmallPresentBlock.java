/*
 * Present block variant whose getPresentSetsNum always returns 1.
 */
package com.github.pelbera.atb.block;

public class SmallPresentBlock extends PresentBlock {
    @Override
    protected int getPresentSetsNum() {
        return 1;
    }

}
