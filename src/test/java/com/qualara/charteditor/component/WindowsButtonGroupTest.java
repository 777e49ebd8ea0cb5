/*
 * Checks arrow-key navigation in a WindowsButtonGroup by feeding key and focus events straight to
 * its buttons, with no window. Each key press is followed by focusing the button now selected and
 * releasing the key there. After every step, only the selected button is expected to be focusable.
 */
package com.qualara.charteditor.component;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JRadioButton;

import org.junit.Test;

public class WindowsButtonGroupTest {

    /** A radio button that takes the events its window would hand it. */
    private static class Button extends JRadioButton {
        void key(int id, int keyCode, int modifiers) {
            // processKeyEvent is protected, so this subclass is how the test reaches it.
            processKeyEvent(new KeyEvent(this, id, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
        }

        void focus() {
            processFocusEvent(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
        }
    }

    /**
     * A key stroke on the selected button; focus follows the selection before the key is released,
     * as it does in a window.
     */
    private static void type(Button[] buttons, WindowsButtonGroup group, int keyCode, int modifiers) {
        buttons[group.getIndexSelected()].key(KeyEvent.KEY_PRESSED, keyCode, modifiers);
        // Reads the selection again, because the press may have moved it.
        Button owner = buttons[group.getIndexSelected()];
        owner.focus();
        owner.key(KeyEvent.KEY_RELEASED, keyCode, modifiers);
    }

    @Test
    public void arrowKeysMoveSelectionThroughEnabledButtons() {
        WindowsButtonGroup group = new WindowsButtonGroup();
        Button[] buttons = new Button[4];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new Button();
            group.add(buttons[i]);
        }
        // Disables button 2 so the test can show that navigation skips it.
        buttons[2].setEnabled(false);
        group.setIndexSelected(0);

        int[] keys = { KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_UP };
        // Down from 0 gives 1, then 3 past the disabled 2, then wraps to 0; Up from 0 wraps back
        // to 3.
        int[] expected = { 1, 3, 0, 3 };
        for (int i = 0; i < keys.length; i++) {
            type(buttons, group, keys[i], 0);
            assertEquals(expected[i], group.getIndexSelected());
            assertTrue(buttons[expected[i]].isSelected());
            for (int b = 0; b < buttons.length; b++) {
                assertEquals(b == expected[i], buttons[b].isFocusable());
            }
        }
        // With Shift held, Up is expected to leave the selection at 3.
        type(buttons, group, KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(3, group.getIndexSelected());

        // With all buttons focusable, button 3 is expected to stay focusable after it loses the
        // selection.
        group.wantAllFocusable(true);
        group.setIndexSelected(1);
        assertTrue(buttons[3].isFocusable());
    }
}
