/*
 * Fills RedisProperties from the arguments (nodes, then an optional password and db index) and
 * builds RedisConfig from them. It then takes the cluster or single-node client and writes a, b
 * and c as A, B and C, reading each back.
 */
package com.kd.redis.config;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCommands;

/** Writes and reads back a few keys. Arguments: nodes [password [db]] */
public class Example
{
    public static void main(String[] args)
    {
        RedisProperties properties = new RedisProperties();
        properties.setNodes(args[0]);
        if (args.length > 1)
        {
            properties.setAuth(args[1]);
        }
        if (args.length > 2)
        {
            properties.setDb(Integer.parseInt(args[2]));
        }
        new RedisConfig(properties);
        // More than one comma-separated entry means a cluster: "h1:p1,h2:p2" splits into 2 parts
        // and "host:port" into 1.
        boolean cluster = args[0].split(",").length > 1;
        JedisCommands redis = cluster ? RedisConfig.getJedisCluster() : RedisConfig.getJedis();
        if (!cluster)
        {
            // getDB is called on Jedis, so the cast is made only in the one-node branch.
            System.out.println("db=" + ((Jedis) redis).getDB());
        }
        for (String key : new String[] {"a", "b", "c"})
        {
            redis.set(key, key.toUpperCase());
            System.out.println(key + "=" + redis.get(key));
        }
    }
}
