package com.qualara.charteditor.component;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.SwingUtilities;

/**
 * Radio group with keyboard handling: arrow keys move focus and selection through the enabled
 * buttons with wrap-around, and while mWantAllFocusable is false only the selected button is
 * focusable, so Tab enters the group on it.
 */
public class WindowsButtonGroup extends ButtonGroup {


    /**
     * Set to -1 when setSelected is given a model that belongs to no button in the group.
     */
    private int mSelectedButtonIndex;

    /**
     * Updated from focusGained; the arrow-key navigation always starts from this index, not from
     * the selected one.
     */
    private int mCurrentFocusButtonIndex;

    private boolean mWantAllFocusable = false;  // default is false

    private boolean mShowFocusOnSelect = true;


    /**
     * Specify whether or not all buttons in a group are allowed to have focus.
     */
    public void wantAllFocusable(boolean wantAllFocusable) {
        mWantAllFocusable = wantAllFocusable;
    }

    public void turnOnOrOffFocusOnSelect(boolean showFocusOnSelect) {
        mShowFocusOnSelect = showFocusOnSelect;
    }

    public boolean showFocusOnSelect() {
        return mShowFocusOnSelect;
    }

    /**
     * Adds the button to the group.
     */
    public void add(AbstractButton button) {

        // The buttons only react to keys and mouse through the listeners added below, so buttons
        // added any other way get none of this behaviour.
        super.add(button);

        button.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                focusNotification((AbstractButton)e.getComponent());
            }
        });

        button.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
                processKeyEvent(e);
            }

            // The look and feel moves a radio button group on the arrow key's press as well;
            // the press is consumed so that only keyReleased moves it, once.
            public void keyPressed(KeyEvent e) {
                int keyCode = e.getKeyCode();
                if ((keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)
                        && !e.isShiftDown() && !e.isAltDown() && !e.isControlDown())
                    e.consume();
            }
        });

        // A click moves keyboard focus to the button, so focusNotification keeps the focus index
        // in line with what the user clicked.
        button.addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent e) {
                e.getComponent().requestFocus();
            }
        });
    }

    /**
     * Runs on key release. Only unmodified arrow keys are handled, so Shift, Alt and Ctrl
     * combinations are left to other handlers. Up and Left move backward; Down and Right move
     * forward.
     */
    private void processKeyEvent(KeyEvent e) {

        int keyCode = e.getKeyCode();
        if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT) {
            if (!e.isShiftDown() && !e.isAltDown() && !e.isControlDown()) {
                if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_LEFT)
                    upArrowPressed((AbstractButton)e.getComponent());
                else
                    downArrowPressed((AbstractButton)e.getComponent());

                // Consumed so no other listener acts on the same arrow key.
                e.consume();
            }
        }

    }


    /**
     * Sets the selected value for the <code>ButtonModel</code>.
     * Only one button in the group may be selected at a time.
     */
    public void setSelected(ButtonModel m, boolean b) {
        super.setSelected(m,b);
        // A deselect changes neither the stored index nor focusability.
        if (!b)
            return;

        int buttonIndex = getIndexSelected(m);
        mSelectedButtonIndex = buttonIndex;
        if (!mWantAllFocusable) {
            if (buttonIndex >= 0) {

                // Clear focusable on all others and set on this button

                for (int i = 0 ; i < buttons.size() ; i++) {
                    // Only the selected button stays focusable, so Tab skips the rest of the
                    // group.
                    AbstractButton b2 = buttons.elementAt(i);
                    b2.setFocusable(buttonIndex == i);
                }

                if (mShowFocusOnSelect) {
                    // Deferred so focus moves after the selection change finishes. The index is
                    // read again when the task runs, so the latest selection wins. Focus is
                    // requested only in an active window, so an inactive one does not take focus.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if ((mSelectedButtonIndex >= 0) && (mSelectedButtonIndex < buttons.size())) {
                                AbstractButton btn = buttons.elementAt(mSelectedButtonIndex);
                                Window w = SwingUtilities.getWindowAncestor(btn);
                                if (w != null) {
                                    if (w.isActive()) {
                                        btn.requestFocus();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }


    public int getIndexSelected() {
        return mSelectedButtonIndex;
    }

    public void setIndexSelected(int index) {
        // The index must be in range, or Vector.elementAt throws.
        ButtonModel model = buttons.elementAt(index).getModel();
        setSelected(model, true);
    }


    // Tells the button group that the button has received focus.

    void focusNotification(AbstractButton focusedButton) {
        mCurrentFocusButtonIndex = buttons.indexOf(focusedButton);
    }

    // Call this method when the up arrow key is pressed.

    void upArrowPressed(AbstractButton currentButton) {

        int index = getUpNextSelectableIndex(mCurrentFocusButtonIndex);
        setFocusAndSelection(index, currentButton);

    }

    // Call this method when the down arrow key is pressed

    void downArrowPressed(AbstractButton currentButton) {

        int index = getDownNextSelectableIndex(mCurrentFocusButtonIndex);
        setFocusAndSelection(index, currentButton);
    }

    /**
     * Returns -1 when no button in the group owns the model.
     */
    private int getIndexSelected(ButtonModel m) {

        int index;

        for (index = 0 ; index < buttons.size() ; index++) {
            AbstractButton b = buttons.elementAt(index);
            if (b.getModel() == m)
                break; // break out of for loop when index is found
        }

        // If index >= size then no button selected, set index to -1

        if (index >= buttons.size())
            index = -1;

        return index;
    }


    /**
     * Selection follows focus only when focus was on the selected button; otherwise only focus
     * moves. The focus request is deferred to the event queue.
     */
    private void setFocusAndSelection(int buttonIndex, AbstractButton currentButton) {


        AbstractButton btn = buttons.elementAt(buttonIndex);
        int indexSelected = getIndexSelected();

        // Set default focus and selection if focus indicates currently selected button

        if (mCurrentFocusButtonIndex == indexSelected) {
            setSelected(btn.getModel(), true);
        }

        // Set focus for current button only if the new index is good.
        // Note that we use invokeLater in case this is called while focus is in transition.

        if (buttonIndex >= 0) {
            mCurrentFocusButtonIndex = buttonIndex;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    buttons.elementAt(mCurrentFocusButtonIndex).requestFocus();
                }
            });
        }
    }

    /**
     * Steps backward and skips disabled buttons, wrapping to the last enabled one. Example: with
     * four buttons and index 2 disabled, starting at 3 gives 1, and starting at 0 gives 3.
     */
    private int getUpNextSelectableIndex(int startingIndex) {

        int nextSelectableIndex = startingIndex;
        int firstSelectableIndex = getFirstSelectableIndex();

        AbstractButton b = null;

        do {
            nextSelectableIndex--;
            if (nextSelectableIndex > -1)
                b = buttons.elementAt(nextSelectableIndex);

            else if (nextSelectableIndex < firstSelectableIndex)

                // Next selectable button is the last one

                return getLastSelectableIndex();

        } while (!b.isEnabled());

        // Return the selectable button that was found

        return nextSelectableIndex;
    }

    /**
     * Mirror of getUpNextSelectableIndex: steps forward and wraps to the first enabled button once
     * it passes the end.
     */
    private int getDownNextSelectableIndex(int startingIndex) {

        int nextSelectableIndex = startingIndex;
        int lastSelectableIndex = getLastSelectableIndex();

        AbstractButton b = null;

        do {
            nextSelectableIndex++;
            if (nextSelectableIndex < buttons.size())
                b = buttons.elementAt(nextSelectableIndex);

            else if (nextSelectableIndex > lastSelectableIndex)

                // Next selectable button is the first one

                return getFirstSelectableIndex();

        } while (!b.isEnabled());

        // Return the selectable button that was found

        return nextSelectableIndex;
    }

    /**
     * Returns 0 when the group is empty or no button is enabled.
     */
    public int getFirstSelectableIndex() {

        int firstSelectableIndex = 0;

        for (int i = 0 ; i < buttons.size() ; i++) {

            if (buttons.elementAt(i).isEnabled()) {
                firstSelectableIndex = i;
                break;
            }
        }

        // Return the first button that was selectable

        return firstSelectableIndex;
    }

    /**
     * Returns 0 when the group is empty or no button is enabled.
     */
    private int getLastSelectableIndex() {

        int lastSelectableIndex = 0;

        for (int i = buttons.size() - 1; i >= 0 ; i--) {

            if (buttons.elementAt(i).isEnabled()) {
                lastSelectableIndex = i;
                break;
            }
        }

        // Return the last button that was selectable

        return lastSelectableIndex;
    }
}
