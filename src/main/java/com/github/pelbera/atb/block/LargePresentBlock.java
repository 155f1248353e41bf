/*
 * Present block variant whose getPresentSetsNum returns 5, against 3 for MediumPresentBlock.
 */
package com.github.pelbera.atb.block;

public class LargePresentBlock extends PresentBlock {
	
	@Override
	protected int getPresentSetsNum() {
		return 5;
	}

}
