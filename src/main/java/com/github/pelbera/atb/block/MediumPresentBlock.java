/*
 * Present block variant whose getPresentSetsNum returns 3, against 5 for LargePresentBlock.
 */
package com.github.pelbera.atb.block;

public class MediumPresentBlock extends PresentBlock {
	
	@Override
	protected int getPresentSetsNum() {
		return 3;
	}

}
