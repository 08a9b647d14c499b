/*
 * Builds the CREATE statements for SQLite triggers that keep record, field and value rows
 * consistent, one statement per instance, chosen by the integer passed to the constructor. Record
 * triggers react to changes of internal_change_type: some reject a transition with RAISE(FAIL) and
 * a datatasync_error_code message, and others delete dependent field rows or the record itself.
 * Deleting a record cascades through these triggers: record deletion removes its fields, and field
 * deletion removes their values. Two more triggers on value_view keep list_position gap-free
 * within a parent when items are inserted or deleted through the view.
 */
package com.yandex.datasync.internal.database.sql.triggers;

import com.yandex.datasync.internal.database.sql.tables.Table;
import com.yandex.datasync.internal.model.RecordChangeType;

public final class DeleteFieldTrigger extends Table {
    /**
     * Chooses which statement getCreateTriggerRequest builds; each value from 0 to 11 has its own
     * case, and any other value falls to the default branch.
     */
    public final int classId;

    public DeleteFieldTrigger(int classId) {
        super(1);
        this.classId = classId;
    }

    @Override
    public String getTriggerName() {
        // Trigger names are built directly into the create requests.
        throw null;
    }

    @Override
    public String getCreateTriggerRequest() {
        StringBuilder sb = new StringBuilder();
        // Every branch appends one complete CREATE TRIGGER statement ending in END.
        // RecordChangeType values are appended inside quotes, so their string form is what the
        // WHEN clauses compare with internal_change_type.
        switch (classId) {
            case 8: {
                // Fires after a record marked INSERT is switched to DELETE and removes the row
                // outright. That DELETE in turn fires the case 2 trigger, which deletes the
                // record's fields, and each field deletion fires case 0, which deletes its values.
                sb.append("CREATE TRIGGER RecordInsertToDeleteTrigger")
                        .append(" AFTER   UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS \"")
                        .append(RecordChangeType.INSERT)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.DELETE)
                        .append("\"  BEGIN  DELETE FROM record")
                        .append(" WHERE record_id is  OLD.record_id")
                        .append(" AND collection_id is  OLD.collection_id; END;");
                break;
            }
            case 9: {
                // After a row marked INSERT is updated to UPDATE, this writes INSERT back, so the
                // row keeps its insert mark. The nested update has OLD = UPDATE and NEW = INSERT,
                // so it does not match this WHEN clause again and stops after one step.
                sb.append("CREATE TRIGGER RecordInsertToUpdateTrigger")
                        .append(" AFTER   UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS \"")
                        .append(RecordChangeType.INSERT)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.UPDATE)
                        .append("\"  BEGIN  UPDATE record SET internal_change_type = '")
                        .append(RecordChangeType.INSERT)
                        .append("' WHERE record_id is  OLD.record_id")
                        .append(" AND collection_id is  OLD.collection_id; END;");
                break;
            }
            case 6: {
                // Runs before the row changes and rejects turning a DELETE record into UPDATE,
                // failing the whole statement with RECORD_NOT_EXISTS.
                sb.append("CREATE TRIGGER RecordNotExistsTrigger")
                        .append(" BEFORE    UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS \"")
                        .append(RecordChangeType.DELETE)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.UPDATE)
                        .append("\"  BEGIN  SELECT RAISE(FAIL, 'datatasync_error_code:")
                        .append("RECORD_NOT_EXISTS").append("');").append(" END;");
                break;
            }
            case 10: {
                // Follows the same pattern as the case above: a SET record may not become UPDATE,
                // and the statement fails with SET_TO_UPDATE.
                sb.append("CREATE TRIGGER RecordSetToUpdateTrigger")
                        .append(" BEFORE    UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS \"")
                        .append(RecordChangeType.SET)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.UPDATE)
                        .append("\"  BEGIN  SELECT RAISE(FAIL, 'datatasync_error_code:")
                        .append("SET_TO_UPDATE").append("');").append(" END;");
                break;
            }
            case 11: {

                // Complements case 8: when a record not marked INSERT becomes DELETE, only its
                // field rows are removed beforehand, and the record row stays with the DELETE
                // mark. Example: UPDATE to DELETE deletes the fields here, while INSERT to DELETE
                // is handled by case 8.
                sb.append("CREATE TRIGGER RecordToDeleteTrigger")
                        .append(" BEFORE UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS NOT \"")
                        .append(RecordChangeType.INSERT)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.DELETE)
                        .append("\"  BEGIN  DELETE FROM field")
                        .append(" WHERE record_id =  OLD.record_id")
                        .append(" AND collection_id =  OLD.collection_id; END;");
                break;
            }
            case 5: {

                // Fires after an update that leaves a DELETE record as DELETE and fails it with
                // RECORD_ALREADY_EXISTS. Case 1 tests the same transition before the update and
                // uses a different error code.
                sb.append("CREATE TRIGGER RECORD_SET_INSERT_CHANGE_TYPE")
                        .append(" AFTER    UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  OLD.internal_change_type IS \"")
                        .append(RecordChangeType.DELETE)
                        .append("\"  AND  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.DELETE)
                        .append("\"  BEGIN  SELECT RAISE(FAIL, 'datatasync_error_code:")
                        .append("RECORD_ALREADY_EXISTS").append("');")
                        .append(" END;");
                break;
            }
            default: {

                // Reached for any classId outside 0 to 11. Before any update whose new type is
                // SET, including SET to SET, all fields of the record are deleted, so the record
                // has no field rows when the update applies.
                sb.append("CREATE TRIGGER RecordToSetTrigger")
                        .append(" BEFORE  UPDATE ON record")
                        .append(" FOR EACH ROW ")
                        .append(" WHEN  NEW.internal_change_type IS \"")
                        .append(RecordChangeType.SET)
                        .append("\"  BEGIN  DELETE FROM field")
                        .append(" WHERE collection_id = OLD.collection_id")
                        .append(" AND record_id = OLD.record_id; END;");
                break;
            }
            case 2: {
                // Removes a record's fields before the record row itself goes; each field deletion
                // then fires the case 0 trigger.
                sb.append("CREATE TRIGGER DeleteRecordTrigger")
                        .append(" BEFORE DELETE ON record")
                        .append(" FOR EACH ROW BEGIN  DELETE FROM field")
                        .append(" WHERE record_id =  OLD.record_id AND ")
                        .append("collection_id =  OLD.collection_id").append("; END; ");
                break;
            }
            case 0: {

                // Deletes the values whose internal_field_id equals the deleted field's _id, which
                // is the last step of the record, field, value cascade.
                sb.append("CREATE TRIGGER DeleteFieldTrigger")
                        .append(" BEFORE DELETE ON field")
                        .append(" FOR EACH ROW BEGIN  DELETE FROM value")
                        .append(" WHERE internal_field_id =  ")
                        .append("OLD._id").append("; END; ");
                break;
            }
            case 1: {
                // Matches with LIKE, which in SQLite ignores ASCII case. A DELETE record updated
                // to DELETE again fails before the change with RECORD_NOT_EXISTS.
                sb.append("CREATE TRIGGER DeleteDeletedRecordTrigger")
                        .append(" BEFORE    UPDATE ON record")
                        .append(" FOR EACH ROW ").append(" WHEN  ")
                        .append("OLD.internal_change_type LIKE \"")
                        .append(RecordChangeType.DELETE).append("\"  AND  NEW.internal_change_type")
                        .append(" LIKE \"").append(RecordChangeType.DELETE)
                        .append("\"  BEGIN  SELECT RAISE(FAIL, 'datatasync_error_code:")
                        .append("RECORD_NOT_EXISTS").append("'); END;");
                break;
            }
            case 7: {
                // Before a row typed INSERT is inserted, counts the rows with the same
                // collection_id and record_id that are not marked DELETE; any count other than 0
                // fails with RECORD_ALREADY_EXISTS. Example: if the only existing row is marked
                // DELETE, the count is 0 and the insert goes through; if that row is marked
                // UPDATE, the count is 1 and the insert is blocked.
                sb.append("CREATE TRIGGER RecordInsertAlreadyExistsTrigger").append(" BEFORE    INSERT ON record")
                        .append(" FOR EACH ROW ").append(" WHEN  NEW.internal_change_type")
                        .append(" IS \"").append(RecordChangeType.INSERT).append("\" ")
                        .append(" AND (").append("SELECT count() FROM record")
                        .append(" WHERE collection_id = NEW.collection_id")
                        .append(" AND record_id = NEW.record_id")
                        .append(" AND internal_change_type IS NOT \"")
                        .append(RecordChangeType.DELETE).append("\" ").append(")")
                        .append("  <>")
                        .append(" 0 BEGIN  SELECT RAISE(FAIL, 'datatasync_error_code:")
                        .append("RECORD_ALREADY_EXISTS")
                        .append("'); END;");
                break;
            }

            case 4: {
                // Handles inserts through value_view. It first shifts every sibling at or after
                // the new position up by one, then inserts into value, so no two siblings share a
                // position. Example: with siblings at 0, 1, 2, an insert at 1 leaves the old items
                // at 0, 2, 3 and the new one at 1.
                sb.append("CREATE TRIGGER ListItemInsertTrigger")
                        .append(" INSTEAD OF INSERT ON value_view")
                        .append(" BEGIN  UPDATE value")
                        .append(" SET list_position = list_position +1 ")
                        .append(" WHERE (NEW.list_position <= list_position")
                        .append(" AND NEW.parent_id = parent_id);")
                        .append(" INSERT INTO value")
                        .append("(type ,value ,internal_field_id ,parent_id ,")
                        .append("list_position ,list_position_original ,internal_change_type)")
                        .append(" VALUES (NEW.type ,NEW.value ,NEW.internal_field_id ,")
                        .append("NEW.parent_id ,NEW.list_position ,")
                        .append("NEW.list_position_original ,NEW.internal_change_type)")
                        .append(";END;");
                break;
            }
            case 3: {
                // Deletes through value_view by parent_id and list_position rather than _id, then
                // closes the gap. Example: with siblings at 0 to 3, deleting 1 moves the items at
                // 2 and 3 to 1 and 2.
                sb.append("CREATE TRIGGER ListItemDeleteTrigger")
                        .append(" INSTEAD OF DELETE ON value_view")
                        .append(" BEGIN  DELETE FROM value")
                        .append(" WHERE list_position = OLD.list_position")
                        .append(" AND parent_id = OLD.parent_id;  ")
                        .append("UPDATE value SET list_position = list_position-1 ")
                        .append(" WHERE list_position > OLD.list_position")
                        .append(" AND parent_id = OLD.parent_id")
                        .append(";  END; ");
                break;
            }
        }
        // Every branch, default included, appends a statement, so the result is never empty.
        return sb.toString();
    }

}
