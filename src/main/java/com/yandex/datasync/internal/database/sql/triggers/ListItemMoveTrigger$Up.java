/*
 * Builds one of two SQLite INSTEAD OF UPDATE triggers on value_view that move a list item to a new
 * list_position within its parent: classId 0 handles moves to a higher position, and any other
 * value handles moves to a lower one. getCreateTriggerRequest takes the statement name from
 * getTriggerName, then the classId switches choose the WHEN range and the shift direction. Both
 * triggers park the moved row at NULL, shift the rows in between, and then place the parked row at
 * NEW.list_position.
 */
package com.yandex.datasync.internal.database.sql.triggers;

import com.yandex.datasync.internal.database.sql.tables.Table;

public final class ListItemMoveTrigger$Up extends Table {
    public final int classId;

    public ListItemMoveTrigger$Up(int classId) {
        super(1);
        this.classId = classId;
    }

    @Override
    public String getTriggerName() {
        switch (classId) {
            case 0:
                return "ListItemMoveUpTrigger";
            default:
                return "ListItemMoveDownTrigger";
        }


    }

    @Override
    public String getCreateTriggerRequest() {
        StringBuilder sb = new StringBuilder()
                .append("CREATE TRIGGER ")
                .append(getTriggerName())
                .append(" INSTEAD OF UPDATE OF list_position ON value_view WHEN ");

        switch (classId) {
            case 0:
                // The upward range excludes the old position, so an update that keeps the same
                // position matches neither trigger.
                sb.append("NEW.list_position BETWEEN OLD.list_position +1 ")
                        .append(" AND  (SELECT COUNT() FROM value_view")
                        .append(" WHERE OLD.parent_id = parent_id)");
                break;
            default:
                sb.append("NEW.list_position BETWEEN  0 ")
                        .append(" AND OLD.list_position -1 ");
                break;
        }

        // Parking the moved row at NULL keeps it out of the BETWEEN shift below and lets the last
        // step find it. This relies on no other sibling already having a NULL position.
        sb.append(" BEGIN  UPDATE value SET list_position = NULL")
                .append(" WHERE list_position = OLD.list_position")
                .append(" AND parent_id = OLD.parent_id;");

        switch (classId) {
            case 0:
                // Example: with siblings at 0 to 4, moving 1 to 3 turns the rows at 2 and 3 into 1
                // and 2, and then the parked row becomes 3.
                sb.append(" UPDATE value SET list_position = list_position -1 ")
                        .append(" WHERE parent_id = OLD.parent_id")
                        .append(" AND list_position BETWEEN OLD.list_position +1 ")
                        .append(" AND NEW.list_position")
                        .append("; ");
                break;
            default:
                // Example: moving 3 to 1 with the row at 3 parked turns the rows at 1 and 2 into 2
                // and 3, and then the parked row becomes 1.
                sb.append(" UPDATE value SET list_position = list_position +1 ")
                        .append(" WHERE parent_id = OLD.parent_id")
                        .append(" AND list_position BETWEEN NEW.list_position")
                        .append(" AND OLD.list_position")
                        .append(";");
                break;
        }

        sb.append(" UPDATE value SET list_position = NEW.list_position")
                .append(",")
                .append("internal_change_type =  NEW.internal_change_type")
                .append(" WHERE list_position IS NULL AND parent_id = OLD.parent_id")
                .append("; END; ");
        return sb.toString();
    }
}
