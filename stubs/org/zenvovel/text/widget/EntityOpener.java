// Stand-in for the e-book engine's opener of tapped entities (links, videos) of one kind: the
// app's subclass says which entities it takes and opens them.
package org.zenvovel.text.widget;

import android.graphics.Point;

import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.view.Region;

public abstract class EntityOpener {
    public final TextWidget widget;
    public final Class<? extends Entity> entityClass;

    public EntityOpener(TextWidget widget, Class<? extends Entity> entityClass) {
        this.widget = widget;
        this.entityClass = entityClass;
    }

    /** Takes only entities of this opener's kind. */
    public boolean accepts(Entity entity) {
        return entityClass.isInstance(entity);
    }

    public abstract void open(Entity entity, Entity.Location location);

    /** Opens the entity under [point] if this opener takes it; true when it did. */
    public boolean openAt(Point point) {
        Region region = widget.findRegion(point);
        if (region == null || !accepts(region.entity)) return false;
        open(region.entity, new Entity.Location());
        return true;
    }
}
