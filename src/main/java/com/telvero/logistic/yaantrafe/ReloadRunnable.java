package com.telvero.logistic.yaantrafe;

/**
 * Recalculates distance after the delay posted by ConnectionStatusHandler.
 */
class ReloadRunnable implements Runnable{
    final ConnectionStatusHandler connection;


    ReloadRunnable(ConnectionStatusHandler connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.activity.calculateDistance();
    }
}
