/*
 * Empty abstract type joining the SqliteDatabase and Registrar interfaces, adding no members.
 */
package app.registry;

import app.contracts.Registrar;
import com.zalneren.SqliteDatabase;

public abstract class BaseRegistrar implements SqliteDatabase, Registrar {
}
