package bedrock;

/**
 * Menu driver methods for BedrockCanvas.
 */
public abstract class BRCanvasMenu extends BRCanvasMessageConnection {

    /////////////////////
    //  Menu Methods  //
    ///////////////////

    /**
     * For fetching the button's action.
     */
    public static final int MENU_BUTTON_ACTION = 3;

    /**
     * For fetching the button's split cache ID.
     */
    public static final int MENU_BUTTON_SPLITCACHEID = 2;

    /**
     * For fetching the button's text ID.
     */
    public static final int MENU_BUTTON_TEXTID = 1;

    /**
     * First field: number of items.
     */
    public static final int MENU_DEFINITION_NUMITEMS = 0;

    /**
     * Second field: the previous menu ID, and previous current selected item.
     * Join with binary or, to separate split on shift, and within on and.
     */
    public static final int MENU_DEFINITION_PREVIOUS_MENU_ITEM = 1;

    /**
     * Third field: the menu type.
     */
    public static final int MENU_DEFINITION_TYPE = 2;

    public static final int NUM_MENU_DEFINITION_FIELDS = 3;

    /**
     * For retrieving the header's split cache ID.
     */
    public static final int MENU_HEADER_SPLITCACHEID = 2;

    /**
     * For fetching the header's text ID.
     */
    public static final int MENU_HEADER_TEXTID = 1;

    /**
     * Mask of the item type in the type/flags/size field.
     */
    public static final int MENU_ITEM_TFS_TYPE_MASK = 0xff000000;

    /**
     * Item type for a header.
     */
    public static final int MENU_ITEMTYPE_HEADER = 1 << 24;

    /**
     * Item type for a button.
     */
    public static final int MENU_ITEMTYPE_BUTTON = 3 << 24;

    /**
     * Item type for a softkey.
     */
    public static final int MENU_ITEMTYPE_SOFTKEY = 0;

    /**
     * Item type for a text.
     */
    public static final int MENU_ITEMTYPE_TEXT = 2 << 24;

    /**
     * For fetching the item's type, flags and size.
     */
    public static final int MENU_ITEM_TYPE_SIZE_FLAGS = 0;

    public static final int NUM_MENU_HEADER_FIELDS = 3;

    /**
     * Mask of the item flags in the type/flags/size field.
     */
    public static final int MENU_ITEM_TFS_FLAGS_MASK = 0x00ffff00;

    /**
     * Mask of the item size in the type/flags/size field.
     */
    public static final int MENU_ITEM_TFS_SIZE_MASK = 0x000000ff;

    /**
     * For fetching the softkey's action.
     */
    public static final int MENU_SOFTKEY_ACTION = 3;

    /**
     * For retrieving the text's split cache ID.
     */
    public static final int MENU_TEXT_SPLITCACHEID = 2;

    /**
     * The text's text ID.
     */
    public static final int MENU_TEXT_TEXTID = 1;

    /**
     * Number of fields of a button.
     */
    public static final int NUM_MENU_BUTTON_FIELDS = 4;

    /**
     * Number of fields of a softkey.
     */
    public static final int NUM_MENU_SOFTKEY_FIELDS = 4;

    /**
     * Number of fields of a text.
     */
    public static final int NUM_MENU_TEXT_FIELDS = 3;

    /**
     * For fetching whether the softkey is forward or back.
     */
    public static final int MENU_SOFTKEY_FWRD = 2;

    /**
     * Value of a forward softkey.
     */
    public static final int MENU_SOFTKEY_FWRD_VALUE_FWRD = 1;

    /**
     * Value of a back softkey.
     */
    public static final int MENU_SOFTKEY_FWRD_VALUE_BACK = 0;

    /**
     * For fetching the softkey's text ID.
     */
    public static final int MENU_SOFTKEY_TEXTID = 1;


    /**
     * The currently selected menu define_id.
     */
    public int menu_current_id;

    /**
     * The currently selected menu item.
     */
    public int menu_current_selected_item;

    /**
     * The currently selected menu cache.
     */
    public int[] menu_data;

    /**
     * Moves the selection by the given amount over items having the given flag.
     * The selection is left unchanged when no such item is reached.
     */
    public void menuAdjustCurrentSelectedItem(int _amount, int _flag, boolean _wrap) {
        int _current = menu_current_selected_item;
        // An empty menu makes the modulo below throw ArithmeticException.
        int _size = menu_data[MENU_DEFINITION_NUMITEMS];
        int _increment = _amount > 0 ? 1 : -1;
        // With wrap it stops after a full circle; without, it stops on reaching the first or last
        // item.
        do {
            if (!_wrap && (_current + _increment < 0 || _current + _increment >= _size)) {
                return;
            }
            // Adding _size keeps the index non-negative when stepping back from item 0; softkeys
            // count as items here.
            _current = (_current + _increment + _size) % _size;
            int _index = menuItemIndex(_current);
            // Only items with any bit of _flag count toward _amount.
            if ((menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & _flag) != 0) {
                _amount -= _increment;
                if (_amount == 0) {
                    menu_current_selected_item = _current;
                    return;
                }
            }
        } while (_wrap && _current != menu_current_selected_item
                || !_wrap && _current != 0 && _current != _size - 1);
    }

    public void menuBack() {
        // The field holds the previous menu ID in the high 16 bits and its selected item in the
        // low 16.
        int _back_menu_previous_id = menu_data[MENU_DEFINITION_PREVIOUS_MENU_ITEM] >> 0x10;
        int _back_menu_previous_selected = menu_data[MENU_DEFINITION_PREVIOUS_MENU_ITEM] & 0x0000FFFF;
        // Read before menuLoad overwrites it with the menu being left; restoring it afterwards
        // stops Back from pointing here again.
        int _undo_new_previous_menu_item = menu_cache[_back_menu_previous_id][MENU_DEFINITION_PREVIOUS_MENU_ITEM];
        // Flag 0 selects nothing; the saved selection is applied next.
        menuLoad(_back_menu_previous_id, 0x00000000);
        menu_current_selected_item = _back_menu_previous_selected;
        menu_data[MENU_DEFINITION_PREVIOUS_MENU_ITEM] = _undo_new_previous_menu_item;
    }

    /**
     * This method will iterate through the current menu looking for the soft key representing the forward/!forward
     * of the given boolean argument.
     */
    public int menuGetSoftkeyIndex(boolean _x) {
        // Returns an array offset, not an item number, or -1. Each step adds the item's size byte,
        // so a zero size would never advance.
        for (int _index = NUM_MENU_DEFINITION_FIELDS; _index < menu_data.length; _index += menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK) {
            // The softkey type is 0, so it is matched by masked equality, not a bit test.
            if ((menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_TYPE_MASK) == MENU_ITEMTYPE_SOFTKEY) {
                if (menu_data[_index + MENU_SOFTKEY_FWRD] == (_x ? MENU_SOFTKEY_FWRD_VALUE_FWRD : MENU_SOFTKEY_FWRD_VALUE_BACK)) {
                    return _index;
                }
            }
        }
        return -1;
    }

    public void menuInjectItem(int _menu_id, int _index, int[] _item) {
        int[] _old_menu = menu_cache[_menu_id];
        // The size byte is ORed in, so the caller's item must have it zero; the caller's array is
        // changed.
        _item[MENU_ITEM_TYPE_SIZE_FLAGS] |= _item.length;
        // Only the definition fields are copied here; items are rebuilt below with the new one at
        // item position _index. menu_data keeps the old array until the menu is loaded again.
        menu_cache[_menu_id] = new int[_old_menu.length + _item.length];
        System.arraycopy(_old_menu, 0, menu_cache[_menu_id], 0, NUM_MENU_DEFINITION_FIELDS);
        menu_cache[_menu_id][MENU_DEFINITION_NUMITEMS]++;
        int _offset = NUM_MENU_DEFINITION_FIELDS, _old_offset = NUM_MENU_DEFINITION_FIELDS;
        for (int _item_index = 0; _item_index < menu_cache[_menu_id][MENU_DEFINITION_NUMITEMS]; _item_index++) {
            if (_item_index != _index) {
                int _size = _old_menu[_old_offset + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK;
                for (int _i = 0; _i < _size; _i++) {
                    menu_cache[_menu_id][_offset++] = _old_menu[_old_offset++];
                }
            } else {
                for (int _i = 0; _i < _item.length; _i++) {
                    menu_cache[_menu_id][_offset++] = _item[_i];
                }
            }
        }
    }

    /**
     * Fields: type with flags, text ID, split cache ID -1, action. The size is added by
     * menuInjectItem.
     */
    public int[] menuItemButton(int _id, int _flags, int _id_let_off_split_action) {
        return new int[] { MENU_ITEMTYPE_BUTTON | _flags, _id, -1, _id_let_off_split_action };
    }

    public int[] menuItemHeader(int _id) {
        return new int[] { MENU_ITEMTYPE_HEADER, _id, -1, };
    }

    public int menuItemIndex(int _item) {
        return menuItemIndex(menu_current_id, _item);
    }

    public int menuItemIndex(int _menu_id, int _item) {
        int _i = NUM_MENU_DEFINITION_FIELDS;
        // Counts every item, softkeys included; -1 when _item is past the end.
        for (; _i < menu_cache[_menu_id].length; _item--, _i += menu_cache[_menu_id][_i + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK) {
            if (_item == 0) {
                return _i;
            }
        }
        return -1;
    }

    public int[] menuItemSoftkey(int _id, boolean _forward, int _id_let_off_split_action) {
        return new int[] { MENU_ITEMTYPE_SOFTKEY, _id, _forward ? 1 : 0, _id_let_off_split_action };
    }

    public int[] menuItemText(int _id) {
        return new int[] { MENU_ITEMTYPE_TEXT, _id, -1, };
    }

    public void menuLoad(int _define_id, int _select_flag) {
        menuLoad(_define_id, _select_flag, true);
    }

    public void menuLoad(int _define_id, int _select_flag, boolean _reset_softkeys) {
        menu_data = menu_cache[_define_id];
        // Only a switch to another menu records where it came from, so reloading keeps the back
        // link. The selection must fit in 16 bits.
        if (menu_current_id != _define_id) {
            menu_data[MENU_DEFINITION_PREVIOUS_MENU_ITEM] = menu_current_id << 0x10 | menu_current_selected_item;
        }
        menu_current_id = _define_id;
        menu_current_selected_item = -1;
        // _i counts softkeys too, matching menuItemIndex numbering.
        int _i = 0, _right_softkey_text_id = -1, _left_softkey_text_id = -1;
        for (int _index = NUM_MENU_DEFINITION_FIELDS; _index < menu_data.length; _index += menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK) {
            if ((menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_TYPE_MASK) == MENU_ITEMTYPE_SOFTKEY) {
                // Forward value 0 is the left softkey, any other the right; a later softkey for
                // the same side wins.
                if (menu_data[_index + MENU_SOFTKEY_FWRD] == 0) {
                    _left_softkey_text_id = menu_data[_index + MENU_SOFTKEY_TEXTID];
                } else {
                    _right_softkey_text_id = menu_data[_index + MENU_SOFTKEY_TEXTID];
                }
            } else if ((menu_data[_index + MENU_ITEM_TYPE_SIZE_FLAGS] & _select_flag) != 0) {
                // The first non-softkey item with a _select_flag bit is selected; none gives item
                // 0.
                if (menu_current_selected_item == -1) {
                    menu_current_selected_item = _i;
                }
            }
            _i++;
        }
        if (menu_current_selected_item == -1) {
            menu_current_selected_item = 0;
        }
        if (_reset_softkeys) {
            // A side with no softkey passes null.
            setSoftkeys(_left_softkey_text_id != -1 ? getString(_left_softkey_text_id) : null, _right_softkey_text_id != -1 ? getString(_right_softkey_text_id) : null);
        }
    }

    public void menuRemoveItem(int _menu_id, int _index) {
        int[] _old_menu = menu_cache[_menu_id];
        // _index must name an existing item, or menuItemIndex returns -1 and this lookup throws
        // ArrayIndexOutOfBoundsException. menu_data is not switched to the new array.
        menu_cache[_menu_id] = new int[_old_menu.length - (_old_menu[menuItemIndex(_menu_id, _index) + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK)];
        System.arraycopy(_old_menu, 0, menu_cache[_menu_id], 0, NUM_MENU_DEFINITION_FIELDS);
        menu_cache[_menu_id][MENU_DEFINITION_NUMITEMS]--;
        int _offset = NUM_MENU_DEFINITION_FIELDS, _old_offset = NUM_MENU_DEFINITION_FIELDS;
        for (int _item_index = 0; _item_index < _old_menu[MENU_DEFINITION_NUMITEMS]; _item_index++) {
            int _size = _old_menu[_old_offset + MENU_ITEM_TYPE_SIZE_FLAGS] & MENU_ITEM_TFS_SIZE_MASK;
            if (_item_index != _index) {
                for (int _i = 0; _i < _size; _i++) {
                    menu_cache[_menu_id][_offset++] = _old_menu[_old_offset++];
                }
            } else {
                _old_offset += _size;
            }
        }
    }

}
