/*
 * Abstract subclass of BaseCollectManager that declares no members of its own.
 */
package flc.ast.manager;

import stark.common.basic.collect.BaseCollectManager;

public abstract class TransferManager extends BaseCollectManager {
}
