/*
 * Checks the text colour of the two conversion buttons inflated from one layout: white for the
 * primary kind and black for the secondary, swapped when each button is switched to the other
 * kind, and kept when its text changes.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.graphics.Color
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import bb.IssueButtonsViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalnovoConversionButtonTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun textIsWhiteOnThePrimaryColourAndBlackOnWhite() {
        val binding = IssueButtonsViewBinding.inflate(LayoutInflater.from(context))
        // From XML: subscribe_button is isPrimary, single_issue_button is not.
        assertEquals(Color.WHITE, binding.subscribeButton.currentTextColor)
        assertEquals(Color.BLACK, binding.singleIssueButton.currentTextColor)

        // Switching the kinds swaps the colours, so each button ends up with the other one's text
        // colour.
        binding.subscribeButton.setButtonAsSecondary(context)
        binding.singleIssueButton.setButtonAsPrimary(context)
        assertEquals(Color.BLACK, binding.subscribeButton.currentTextColor)
        assertEquals(Color.WHITE, binding.singleIssueButton.currentTextColor)

        // A text change keeps the colour of the current kind.
        binding.singleIssueButton.text = "Buy"
        assertEquals(Color.WHITE, binding.singleIssueButton.currentTextColor)
    }
}
