/*
 * Builds a version-1 greenDAO schema with four entities and generates only the DAO-side classes
 * into OUT, because every entity is flagged to skip its own class. The entity helper gives each
 * entity an autoincrement Long _id key plus nullable String columns, in the order given. main then
 * appends the int and Long columns for each entity.
 */
import java.io.File;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Writes greenDAO's DaoMaster, DaoSession and one Dao per entity; the entities are hand-written.
 */
public class Daos {

    private static final String OUT = "target/generated-sources/greendao";

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.prilania.vtbsignin.entitys");
        schema.setDefaultJavaPackageDao("com.prilania.vtbsignin.greendao.gen");
        Entity label = entity(schema, "LabelEntity", "name", "repeat");
        // The six date parts are notNull, so the generated DAO reads them as primitive ints, which
        // matches LabelEntity's int fields.
        for (String p : new String[]{"startYear", "startMonth", "startDay", "endYear", "endMonth", "endDay"}) {
            label.addIntProperty(p).notNull();
        }
        Entity progress = entity(schema, "LabelProgressEntity", "time");
        // labelId is a plain nullable Long column with no relation declared, so nothing in the
        // schema ties it to a LabelEntity row.
        progress.addLongProperty("labelId");
        progress.addIntProperty("count").notNull();
        entity(schema, "ClockEntity", "title", "note", "time");
        Entity course = entity(schema, "CurriculumEntity", "name");
        course.addIntProperty("week").notNull();
        course.addIntProperty("section").notNull();
        // The output directory is created first, so the generator always has a directory to write
        // into.
        new File(OUT).mkdirs();
        new DaoGenerator().generateAll(schema, OUT);
    }

    private static Entity entity(Schema schema, String name, String... texts) {
        Entity entity = schema.addEntity(name);
        entity.setSkipGeneration(true);
        entity.setConstructors(false);
        entity.addLongProperty("_id").primaryKey().autoincrement();
        for (String text : texts) {
            entity.addStringProperty(text);
        }
        return entity;
    }
}
