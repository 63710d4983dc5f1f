/*
 * Exports an IZi model as an RMI remote object and records, as a bit mask, which model interfaces
 * it implements. Each interface adds a distinct power of two, so a model that is both ScalarModel
 * and SequenceModel gets 1 + 32 = 33.
 */
package com.jalrivo.movement;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteModelWrapper extends UnicastRemoteObject implements RemoteModel {
    public final IZi model;
    public final int typeFlags;

    public RemoteModelWrapper(IZi model, int addTypeFlags)
            throws RemoteException {
        this.model = model;
        // The caller's extra flags are added to the computed mask; construction can throw
        // RemoteException when UnicastRemoteObject exports the object.
        typeFlags = computeTypeFlags(model) + addTypeFlags;
    }

    public static int computeTypeFlags(IZi model) {
        int typeFlags = 0;
        if(model instanceof ScalarModel) {
            typeFlags += 1;
        }

        if(model instanceof NumberTemplateModel) {
            typeFlags += 2;
        }

        if(model instanceof DateModel) {
            typeFlags += 4;
        }

        if(model instanceof BooleanModel) {
            typeFlags += 8;
        }

        if(model instanceof CollectionLikeModel) {
            typeFlags += 16;
        }

        if(model instanceof SequenceModel) {
            typeFlags += 32;
        }

        // Only one map bit is set: ExtendedMapModel (128) wins over TemplateMapModel (64), and the
        // method pair below works the same way, with 512 over 256.
        if(model instanceof ExtendedMapModel) {
            typeFlags += 128;
        } else if(model instanceof TemplateMapModel) {
            typeFlags += 64;
        }

        if(model instanceof ExtendedMethodModel) {
            typeFlags += 512;
        } else if(model instanceof MethodModel) {
            typeFlags += 256;
        }

        if(model instanceof TransformModel) {
            typeFlags += 1024;
        }

        return typeFlags;
    }
}
